/*
 * Gives typed access to the fragment_face_pack_bottom_processesing layout, whose root is a
 * ConstraintLayout holding an ImageView and a TextView. inflate builds the tree and then calls
 * bind, which looks up both children in order. If either is absent, bind throws a
 * NullPointerException naming the first missing ID. Otherwise it returns an object with both views
 * and the root.
 */
package com.teldevan.ai.future.baby.generator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldevan.ai.future.baby.generator.R;

public final class FragmentFacePackBottomProcessesingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView facePackProcessingGif;

  @NonNull
  public final TextView loadingText;

  private FragmentFacePackBottomProcessesingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView facePackProcessingGif, @NonNull TextView loadingText) {
    this.rootView = rootView;
    this.facePackProcessingGif = facePackProcessingGif;
    this.loadingText = loadingText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFacePackBottomProcessesingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFacePackBottomProcessesingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the view layout params for that parent;
    // attaching happens below only when requested, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_face_pack_bottom_processesing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFacePackBottomProcessesingBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.facePackProcessingGif;
      ImageView facePackProcessingGif = ViewBindings.findChildViewById(rootView, id);
      if (facePackProcessingGif == null) {
        break missingId;
      }

      // The field loadingText comes from the ID loading_text; if facePackProcessingGif was found
      // but this lookup fails, the error names loading_text.
      id = R.id.loading_text;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with any other root type throws
      // ClassCastException here.
      return new FragmentFacePackBottomProcessesingBinding((ConstraintLayout) rootView,
          facePackProcessingGif, loadingText);
    }
    // id is the ID of whichever lookup just failed, taken from the assignment before it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
