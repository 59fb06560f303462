/*
 * Binds a bottom-sheet layout with a RelativeLayout root and one required text view. Either
 * inflate overload builds the views and calls bind. bind looks up that view by id and either
 * constructs the binding or throws a NullPointerException naming the id.
 */
package com.teldevan.ai.future.baby.generator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldevan.ai.future.baby.generator.R;

public final class DialogBottomsheetUserPhotoUploadWarningBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView gotIt;

  private DialogBottomsheetUserPhotoUploadWarningBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView gotIt) {
    this.rootView = rootView;
    this.gotIt = gotIt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomsheetUserPhotoUploadWarningBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not resolved and the caller
    // must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomsheetUserPhotoUploadWarningBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, so the returned view is the layout's RelativeLayout
    // root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_bottomsheet_user_photo_upload_warning, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomsheetUserPhotoUploadWarningBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The only lookup, so a break always leaves id at R.id.gotIt.
    missingId: {
      id = R.id.gotIt;
      TextView gotIt = ViewBindings.findChildViewById(rootView, id);
      if (gotIt == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new DialogBottomsheetUserPhotoUploadWarningBinding((RelativeLayout) rootView, gotIt);
    }
    // The id is converted to its resource name so the thrown message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
