/*
 * Binds the loading_age_dialog layout, a CardView root with one required TextView child,
 * removeADPermanantly. inflate creates the view tree and passes it to bind. bind looks up that
 * child by id and either returns the binding or throws NullPointerException carrying the resource
 * name of the id.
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

public final class LoadingAgeDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView removeADPermanantly;

  private LoadingAgeDialogBinding(@NonNull CardView rootView,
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
  public static LoadingAgeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingAgeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so attachment happens only through the explicit addView below. A
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.loading_age_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingAgeDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      id = R.id.removeADPermanantly;
      TextView removeADPermanantly = ViewBindings.findChildViewById(rootView, id);
      if (removeADPermanantly == null) {
        break missingId;
      }

      // The root cast runs only after the child is found. So a missing child is reported before a
      // wrong root type could raise ClassCastException.
      return new LoadingAgeDialogBinding((CardView) rootView, removeADPermanantly);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
