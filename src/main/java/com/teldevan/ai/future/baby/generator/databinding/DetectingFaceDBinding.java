/*
 * Binds a CardView-rooted layout that has one required text view, looked up by bind after either
 * inflate overload builds the tree. If that view is absent, bind throws a NullPointerException
 * naming its id.
 */
package com.teldevan.ai.future.baby.generator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldevan.ai.future.baby.generator.R;

public final class DetectingFaceDBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView removeADPermanantly;

  private DetectingFaceDBinding(@NonNull CardView rootView,
      @NonNull TextView removeADPermanantly) {
    this.rootView = rootView;
    this.removeADPermanantly = removeADPermanantly;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DetectingFaceDBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetectingFaceDBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the step below so that bind receives the CardView root and not the
    // parent.
    View root = inflater.inflate(R.layout.detecting_face_d, parent, false);
    // A null parent with this flag set causes a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetectingFaceDBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // With a single lookup, a break always leaves id at R.id.removeADPermanantly.
    missingId: {
      id = R.id.removeADPermanantly;
      TextView removeADPermanantly = ViewBindings.findChildViewById(rootView, id);
      if (removeADPermanantly == null) {
        break missingId;
      }

      // The root must be a CardView, or the cast throws ClassCastException.
      return new DetectingFaceDBinding((CardView) rootView, removeADPermanantly);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
