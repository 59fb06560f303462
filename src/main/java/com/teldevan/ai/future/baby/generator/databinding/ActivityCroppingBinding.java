/*
 * Wraps the activity_cropping layout in typed references to the root and nine public fields. Among
 * them are a CropImageView from the com.canhub.cropper library, the backCrop, crop and rotate
 * views, a FrameLayout named nativeAdView, and a nested layout exposed as a
 * LayoutLoadingAdsNativeBinding. bind checks eight ids in order and builds the object only when
 * all are found. The layoutShimmer view is handed to LayoutLoadingAdsNativeBinding.bind and stored
 * as that binding rather than as a raw view. Any missing id throws a NullPointerException naming
 * the first gap.
 */
package com.teldevan.ai.future.baby.generator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.canhub.cropper.CropImageView;
import com.teldevan.ai.future.baby.generator.R;

public final class ActivityCroppingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backCrop;

  @NonNull
  public final CardView crop;

  @NonNull
  public final CropImageView cropImageView;

  /**
   * header is a LinearLayout in this layout; the same id name has other types elsewhere, and the
   * cast in bind follows this layout only.
   */
  @NonNull
  public final LinearLayout header;

  /**
   * A binding, not a view: its inner views are reached through its own fields.
   */
  @NonNull
  public final LayoutLoadingAdsNativeBinding layoutShimmer;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final FrameLayout nativeAdView;

  @NonNull
  public final TextView proTextHome;

  @NonNull
  public final ImageView rotate;

  /**
   * Only bind calls this, after every lookup has succeeded and the nested binding has been built.
   */
  private ActivityCroppingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backCrop,
      @NonNull CardView crop, @NonNull CropImageView cropImageView, @NonNull LinearLayout header,
      @NonNull LayoutLoadingAdsNativeBinding layoutShimmer, @NonNull RelativeLayout main,
      @NonNull FrameLayout nativeAdView, @NonNull TextView proTextHome, @NonNull ImageView rotate) {
    this.rootView = rootView;
    this.backCrop = backCrop;
    this.crop = crop;
    this.cropImageView = cropImageView;
    this.header = header;
    this.layoutShimmer = layoutShimmer;
    this.main = main;
    this.nativeAdView = nativeAdView;
    this.proTextHome = proTextHome;
    this.rotate = rotate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCroppingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCroppingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is this layout's root, which bind requires; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_cropping, parent, false);
    // parent is dereferenced only here, so passing true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCroppingBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      // The first missing id in this order is reported: with crop and rotate both absent, the
      // message names crop.
      id = R.id.backCrop;
      ImageView backCrop = ViewBindings.findChildViewById(rootView, id);
      if (backCrop == null) {
        break missingId;
      }

      id = R.id.crop;
      CardView crop = ViewBindings.findChildViewById(rootView, id);
      if (crop == null) {
        break missingId;
      }

      id = R.id.cropImageView;
      CropImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
      if (cropImageView == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.layoutShimmer;
      // Fetched as a plain View because only its presence is checked here; typing its contents is
      // left to the nested binding.
      View layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }
      // Any exception thrown by this nested bind propagates unchanged and does not pass through
      // the missingId path below.
      LayoutLoadingAdsNativeBinding binding_layoutShimmer = LayoutLoadingAdsNativeBinding.bind(layoutShimmer);

      // No lookup and no id update; a non-RelativeLayout root throws ClassCastException here.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.nativeAdView;
      FrameLayout nativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      id = R.id.proTextHome;
      TextView proTextHome = ViewBindings.findChildViewById(rootView, id);
      if (proTextHome == null) {
        break missingId;
      }

      id = R.id.rotate;
      ImageView rotate = ViewBindings.findChildViewById(rootView, id);
      if (rotate == null) {
        break missingId;
      }

      // main and the first argument are the same root object, stored in two fields.
      return new ActivityCroppingBinding((RelativeLayout) rootView, backCrop, crop, cropImageView,
          header, binding_layoutShimmer, main, nativeAdView, proTextHome, rotate);
    }
    // id holds the last id tried, the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
