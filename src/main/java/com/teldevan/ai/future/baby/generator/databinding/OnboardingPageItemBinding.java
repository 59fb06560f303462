/*
 * Binds the onboarding_page_item layout, a RelativeLayout root. The root holds text views, an
 * image, a Lottie swipe hint, a FrameLayout for nativeAD and an included placeholder bound through
 * LayoutLoadingAdsNativeBinding. inflate creates the tree and hands it to bind. bind resolves the
 * eight children in the order descTV, img, layoutShimmer, nativeAD, subTitleTv, swipeHint,
 * textContainer, titleTv. The first id it cannot find ends the lookup with a NullPointerException
 * naming it. Otherwise the binding holds all of them plus the root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.teldevan.ai.future.baby.generator.R;

public final class OnboardingPageItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView descTV;

  @NonNull
  public final ImageView img;

  /**
   * A nested binding for the included view, so the included layout's own children are reached
   * through it rather than through a raw View.
   */
  @NonNull
  public final LayoutLoadingAdsNativeBinding layoutShimmer;

  @NonNull
  public final FrameLayout nativeAD;

  @NonNull
  public final TextView subTitleTv;

  @NonNull
  public final LottieAnimationView swipeHint;

  @NonNull
  public final LinearLayout textContainer;

  @NonNull
  public final TextView titleTv;

  private OnboardingPageItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView descTV,
      @NonNull ImageView img, @NonNull LayoutLoadingAdsNativeBinding layoutShimmer,
      @NonNull FrameLayout nativeAD, @NonNull TextView subTitleTv,
      @NonNull LottieAnimationView swipeHint, @NonNull LinearLayout textContainer,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.descTV = descTV;
    this.img = img;
    this.layoutShimmer = layoutShimmer;
    this.nativeAD = nativeAD;
    this.subTitleTv = subTitleTv;
    this.swipeHint = swipeHint;
    this.textContainer = textContainer;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingPageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingPageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, and the addView below attaches instead. A true attachToParent
    // with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.onboarding_page_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingPageItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    // Because lookups stop at the first failure, a layout missing several ids reports them one at
    // a time. For example, with img and titleTv both absent, only img is named until img exists
    // again.
    missingId: {
      id = R.id.descTV;
      TextView descTV = ViewBindings.findChildViewById(rootView, id);
      if (descTV == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.layoutShimmer;
      View layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }
      // Runs the included layout's own bind before the later ids are checked. A missing view
      // inside the include therefore throws from there, even when nativeAD or later children are
      // also missing.
      LayoutLoadingAdsNativeBinding binding_layoutShimmer = LayoutLoadingAdsNativeBinding.bind(layoutShimmer);

      id = R.id.nativeAD;
      FrameLayout nativeAD = ViewBindings.findChildViewById(rootView, id);
      if (nativeAD == null) {
        break missingId;
      }

      id = R.id.subTitleTv;
      TextView subTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTv == null) {
        break missingId;
      }

      id = R.id.swipeHint;
      // The result is narrowed to LottieAnimationView by this assignment, so a view of another
      // type under swipeHint throws ClassCastException here.
      LottieAnimationView swipeHint = ViewBindings.findChildViewById(rootView, id);
      if (swipeHint == null) {
        break missingId;
      }

      id = R.id.textContainer;
      LinearLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The RelativeLayout cast runs last, so a root of another type is reported by
      // ClassCastException only when all eight children were found.
      return new OnboardingPageItemBinding((RelativeLayout) rootView, descTV, img,
          binding_layoutShimmer, nativeAD, subTitleTv, swipeHint, textContainer, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
