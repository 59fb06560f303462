package com.teldevan.ai.future.baby.generator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldevan.ai.future.baby.generator.R;

public final class DialogMoreThanOneFaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView okMoreFaces;

  /**
   * Typed as plain View, so any widget class under the ID tip binds without a cast failure; only
   * its absence makes bind throw.
   */
  @NonNull
  public final View tip;

  @NonNull
  public final TextView warningTitle;

  private DialogMoreThanOneFaceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView okMoreFaces, @NonNull View tip, @NonNull TextView warningTitle) {
    this.rootView = rootView;
    this.okMoreFaces = okMoreFaces;
    this.tip = tip;
    this.warningTitle = warningTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMoreThanOneFaceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMoreThanOneFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_more_than_one_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMoreThanOneFaceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.ok_more_faces;
      TextView okMoreFaces = ViewBindings.findChildViewById(rootView, id);
      if (okMoreFaces == null) {
        break missingId;
      }

      id = R.id.tip;
      View tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.warningTitle;
      TextView warningTitle = ViewBindings.findChildViewById(rootView, id);
      if (warningTitle == null) {
        break missingId;
      }

      // All three lookups passed, but the root must still be a LinearLayout or this cast throws
      // ClassCastException.
      return new DialogMoreThanOneFaceBinding((LinearLayout) rootView, okMoreFaces, tip,
          warningTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
