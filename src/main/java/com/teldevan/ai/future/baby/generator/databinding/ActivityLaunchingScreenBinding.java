/*
 * Binds the launching-screen layout to typed fields. inflate builds the view tree and passes it to
 * bind, which looks up each required child by id and hands them to the private constructor, so
 * callers reach views without repeated lookups. The root MotionLayout is both returned by getRoot
 * and stored in motionLayout, which hold the same object.
 */
package com.teldevan.ai.future.baby.generator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.teldevan.ai.future.baby.generator.R;

public final class ActivityLaunchingScreenBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final ConstraintLayout backgroundLayout;

  @NonNull
  public final ImageView greenplant;

  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final ImageView nameImage;

  @NonNull
  public final MaterialButton startBtn;

  @NonNull
  public final ImageView whiteplant;

  private ActivityLaunchingScreenBinding(@NonNull MotionLayout rootView,
      @NonNull ConstraintLayout backgroundLayout, @NonNull ImageView greenplant,
      @NonNull MotionLayout motionLayout, @NonNull ImageView nameImage,
      @NonNull MaterialButton startBtn, @NonNull ImageView whiteplant) {
    this.rootView = rootView;
    this.backgroundLayout = backgroundLayout;
    this.greenplant = greenplant;
    this.motionLayout = motionLayout;
    this.nameImage = nameImage;
    this.startBtn = startBtn;
    this.whiteplant = whiteplant;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLaunchingScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLaunchingScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached makes the returned view this layout's root, which bind needs; passing
    // true would return the parent instead. When attachToParent is true, parent must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.activity_launching_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLaunchingScreenBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are missing the error names the
      // earliest, e.g. backgroundLayout before startBtn.
      id = R.id.backgroundLayout;
      ConstraintLayout backgroundLayout = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLayout == null) {
        break missingId;
      }

      id = R.id.greenplant;
      ImageView greenplant = ViewBindings.findChildViewById(rootView, id);
      if (greenplant == null) {
        break missingId;
      }

      // The root fills this field by cast rather than by lookup; a root of another type throws
      // ClassCastException here.
      MotionLayout motionLayout = (MotionLayout) rootView;

      id = R.id.nameImage;
      ImageView nameImage = ViewBindings.findChildViewById(rootView, id);
      if (nameImage == null) {
        break missingId;
      }

      id = R.id.startBtn;
      MaterialButton startBtn = ViewBindings.findChildViewById(rootView, id);
      if (startBtn == null) {
        break missingId;
      }

      id = R.id.whiteplant;
      ImageView whiteplant = ViewBindings.findChildViewById(rootView, id);
      if (whiteplant == null) {
        break missingId;
      }

      return new ActivityLaunchingScreenBinding((MotionLayout) rootView, backgroundLayout,
          greenplant, motionLayout, nameImage, startBtn, whiteplant);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
