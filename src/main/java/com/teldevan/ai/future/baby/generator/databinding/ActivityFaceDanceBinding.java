/*
 * Binds the activity_face_dance layout, whose root is a LinearLayout, to typed fields for its
 * image views, containers, a FrameLayout and a nested loading-area binding. The inflate overloads
 * create the tree and hand its root to bind. bind resolves each id in declaration order and throws
 * naming the first one not found. The private constructor then stores the views once in final
 * fields.
 */
package com.teldevan.ai.future.baby.generator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldevan.ai.future.baby.generator.R;

public final class ActivityFaceDanceBinding implements ViewBinding {
  /**
   * Same object as main; getRoot exposes it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addImage;

  @NonNull
  public final ImageView backFaceDance;

  @NonNull
  public final LinearLayout changeFaceDanceImage;

  @NonNull
  public final RelativeLayout header;

  /**
   * A nested binding built by bind from the view under layoutShimmer, not the raw view; its inner
   * views are reached through it.
   */
  @NonNull
  public final LayoutLoadingSmallNativeBinding layoutShimmer;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final FrameLayout nativeAD;

  @NonNull
  public final ConstraintLayout saved;

  /**
   * Private, so a binding exists only after bind has found every view.
   */
  private ActivityFaceDanceBinding(@NonNull LinearLayout rootView, @NonNull ImageView addImage,
      @NonNull ImageView backFaceDance, @NonNull LinearLayout changeFaceDanceImage,
      @NonNull RelativeLayout header, @NonNull LayoutLoadingSmallNativeBinding layoutShimmer,
      @NonNull LinearLayout main, @NonNull FrameLayout nativeAD, @NonNull ConstraintLayout saved) {
    this.rootView = rootView;
    this.addImage = addImage;
    this.backFaceDance = backFaceDance;
    this.changeFaceDanceImage = changeFaceDanceImage;
    this.header = header;
    this.layoutShimmer = layoutShimmer;
    this.main = main;
    this.nativeAD = nativeAD;
    this.saved = saved;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaceDanceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes stay unapplied until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaceDanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflate returns the layout root; attaching, when requested, is
    // done by addView below.
    View root = inflater.inflate(R.layout.activity_face_dance, parent, false);
    // parent must be non-null when this is true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaceDanceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if addImage and backFaceDance are found but changeFaceDanceImage is not, id is
    // R.id.changeFaceDanceImage at the break and the remaining lookups are skipped.
    missingId: {
      id = R.id.addImage;
      ImageView addImage = ViewBindings.findChildViewById(rootView, id);
      if (addImage == null) {
        break missingId;
      }

      id = R.id.backFaceDance;
      ImageView backFaceDance = ViewBindings.findChildViewById(rootView, id);
      if (backFaceDance == null) {
        break missingId;
      }

      id = R.id.changeFaceDanceImage;
      LinearLayout changeFaceDanceImage = ViewBindings.findChildViewById(rootView, id);
      if (changeFaceDanceImage == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.layoutShimmer;
      // Kept as a plain View only long enough to null-check it before wrapping it in its binding
      // below.
      View layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }
      LayoutLoadingSmallNativeBinding binding_layoutShimmer = LayoutLoadingSmallNativeBinding.bind(layoutShimmer);

      // The root itself, cast rather than looked up; a root of another type throws
      // ClassCastException here.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.nativeAD;
      FrameLayout nativeAD = ViewBindings.findChildViewById(rootView, id);
      if (nativeAD == null) {
        break missingId;
      }

      id = R.id.saved;
      ConstraintLayout saved = ViewBindings.findChildViewById(rootView, id);
      if (saved == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; root and main refer to the same LinearLayout.
      return new ActivityFaceDanceBinding((LinearLayout) rootView, addImage, backFaceDance,
          changeFaceDanceImage, header, binding_layoutShimmer, main, nativeAD, saved);
    }
    // Names the id left in id by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
