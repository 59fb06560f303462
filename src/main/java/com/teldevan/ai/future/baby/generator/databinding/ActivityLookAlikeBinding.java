/*
 * Binds the look-alike layout to typed fields for a RelativeLayout root. inflate builds the tree,
 * and bind resolves every required child by id and passes them to the private constructor, the
 * only place the fields are set. One child, layoutShimmer, is an included layout, so its field
 * holds a nested LayoutLoadingAdsNativeBinding built from that child view rather than the view
 * itself. The first id not found, in field order, stops bind with a NullPointerException naming
 * it.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldevan.ai.future.baby.generator.R;

public final class ActivityLookAlikeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addImage;

  @NonNull
  public final ImageView backLook;

  @NonNull
  public final ImageView celebImage;

  @NonNull
  public final CardView celebImageANC;

  @NonNull
  public final RelativeLayout header;

  /**
   * Holds the nested binding built from the included view, not the view itself.
   */
  @NonNull
  public final LayoutLoadingAdsNativeBinding layoutShimmer;

  @NonNull
  public final LinearLayout lookALikeImage;

  @NonNull
  public final LinearLayout lookInput;

  @NonNull
  public final RecyclerView lookRecycler;

  /**
   * The same object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final FrameLayout nativeAD;

  @NonNull
  public final RelativeLayout resultLayout;

  @NonNull
  public final ConstraintLayout saved;

  @NonNull
  public final LinearLayout tryAnotherImage;

  private ActivityLookAlikeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView addImage,
      @NonNull ImageView backLook, @NonNull ImageView celebImage, @NonNull CardView celebImageANC,
      @NonNull RelativeLayout header, @NonNull LayoutLoadingAdsNativeBinding layoutShimmer,
      @NonNull LinearLayout lookALikeImage, @NonNull LinearLayout lookInput,
      @NonNull RecyclerView lookRecycler, @NonNull RelativeLayout main,
      @NonNull FrameLayout nativeAD, @NonNull RelativeLayout resultLayout,
      @NonNull ConstraintLayout saved, @NonNull LinearLayout tryAnotherImage) {
    this.rootView = rootView;
    this.addImage = addImage;
    this.backLook = backLook;
    this.celebImage = celebImage;
    this.celebImageANC = celebImageANC;
    this.header = header;
    this.layoutShimmer = layoutShimmer;
    this.lookALikeImage = lookALikeImage;
    this.lookInput = lookInput;
    this.lookRecycler = lookRecycler;
    this.main = main;
    this.nativeAD = nativeAD;
    this.resultLayout = resultLayout;
    this.saved = saved;
    this.tryAnotherImage = tryAnotherImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLookAlikeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLookAlikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached so bind receives the layout root rather than the parent. The
    // explicit addView then attaches it, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_look_alike, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLookAlikeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.addImage;
      ImageView addImage = ViewBindings.findChildViewById(rootView, id);
      if (addImage == null) {
        break missingId;
      }

      id = R.id.backLook;
      ImageView backLook = ViewBindings.findChildViewById(rootView, id);
      if (backLook == null) {
        break missingId;
      }

      id = R.id.celebImage;
      ImageView celebImage = ViewBindings.findChildViewById(rootView, id);
      if (celebImage == null) {
        break missingId;
      }

      id = R.id.celebImageANC;
      CardView celebImageANC = ViewBindings.findChildViewById(rootView, id);
      if (celebImageANC == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.layoutShimmer;
      // Looked up as a plain View because checking the included layout's contents is left to the
      // nested binding.
      View layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }
      // The include is bound before the remaining lookups, so an exception thrown inside the
      // nested bind propagates out before lookALikeImage and the later ids are checked.
      LayoutLoadingAdsNativeBinding binding_layoutShimmer = LayoutLoadingAdsNativeBinding.bind(layoutShimmer);

      id = R.id.lookALikeImage;
      LinearLayout lookALikeImage = ViewBindings.findChildViewById(rootView, id);
      if (lookALikeImage == null) {
        break missingId;
      }

      id = R.id.lookInput;
      LinearLayout lookInput = ViewBindings.findChildViewById(rootView, id);
      if (lookInput == null) {
        break missingId;
      }

      id = R.id.lookRecycler;
      RecyclerView lookRecycler = ViewBindings.findChildViewById(rootView, id);
      if (lookRecycler == null) {
        break missingId;
      }

      // The root fills main by cast, not lookup; a root of another type throws ClassCastException
      // here, after the earlier ids have passed.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.nativeAD;
      FrameLayout nativeAD = ViewBindings.findChildViewById(rootView, id);
      if (nativeAD == null) {
        break missingId;
      }

      id = R.id.resultLayout;
      RelativeLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultLayout == null) {
        break missingId;
      }

      id = R.id.saved;
      ConstraintLayout saved = ViewBindings.findChildViewById(rootView, id);
      if (saved == null) {
        break missingId;
      }

      id = R.id.tryAnotherImage;
      LinearLayout tryAnotherImage = ViewBindings.findChildViewById(rootView, id);
      if (tryAnotherImage == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; main and the first argument are the
      // same view.
      return new ActivityLookAlikeBinding((RelativeLayout) rootView, addImage, backLook, celebImage,
          celebImageANC, header, binding_layoutShimmer, lookALikeImage, lookInput, lookRecycler,
          main, nativeAD, resultLayout, saved, tryAnotherImage);
    }
    // Converts the id of the first missing view into its resource name; e.g. if both celebImage
    // and saved are absent, only celebImage is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
