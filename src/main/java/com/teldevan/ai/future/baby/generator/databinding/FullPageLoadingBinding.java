/*
 * Gives typed access to the full_page_loading layout: a LinearLayout root containing a Lottie
 * animation view, a CardView, two TextViews, a nested LinearLayout, a FrameLayout and two
 * ImageViews. inflate creates the tree and calls bind, and bind can also be used on a tree made
 * elsewhere. bind checks the eight children in a fixed order and stops at the first missing one
 * with a NullPointerException naming it. When all eight are found, it returns an object whose
 * fields point at them directly.
 */
package com.teldevan.ai.future.baby.generator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.teldevan.ai.future.baby.generator.R;

public final class FullPageLoadingBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * LottieAnimationView comes from the Lottie library, so the layout must declare that class under
   * R.id.animation_view.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final CardView cardLoading;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final LinearLayout middleText;

  @NonNull
  public final FrameLayout nativeAdProcessingFull;

  @NonNull
  public final ImageView nativeProcessAd;

  @NonNull
  public final TextView sampleText;

  @NonNull
  public final ImageView uploadedImage;

  /**
   * Private, so only bind creates instances, and only after every lookup has succeeded.
   */
  private FullPageLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull CardView cardLoading,
      @NonNull TextView loadingText, @NonNull LinearLayout middleText,
      @NonNull FrameLayout nativeAdProcessingFull, @NonNull ImageView nativeProcessAd,
      @NonNull TextView sampleText, @NonNull ImageView uploadedImage) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.cardLoading = cardLoading;
    this.loadingText = loadingText;
    this.middleText = middleText;
    this.nativeAdProcessingFull = nativeAdProcessingFull;
    this.nativeProcessAd = nativeProcessAd;
    this.sampleText = sampleText;
    this.uploadedImage = uploadedImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullPageLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullPageLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params while attaching is left to the flag below; a true
    // flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.full_page_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullPageLoadingBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The order of the lookups decides which ID is reported when several are missing. For
      // example, if both cardLoading and sampleText are absent, only cardLoading is named.
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.cardLoading;
      CardView cardLoading = ViewBindings.findChildViewById(rootView, id);
      if (cardLoading == null) {
        break missingId;
      }

      id = R.id.loading_text;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.middleText;
      LinearLayout middleText = ViewBindings.findChildViewById(rootView, id);
      if (middleText == null) {
        break missingId;
      }

      // The ID native_ad_processing_full maps to the field nativeAdProcessingFull; IDs already in
      // camel case, such as nativeProcessAd, keep their names.
      id = R.id.native_ad_processing_full;
      FrameLayout nativeAdProcessingFull = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdProcessingFull == null) {
        break missingId;
      }

      id = R.id.nativeProcessAd;
      ImageView nativeProcessAd = ViewBindings.findChildViewById(rootView, id);
      if (nativeProcessAd == null) {
        break missingId;
      }

      id = R.id.sampleText;
      TextView sampleText = ViewBindings.findChildViewById(rootView, id);
      if (sampleText == null) {
        break missingId;
      }

      id = R.id.uploadedImage;
      ImageView uploadedImage = ViewBindings.findChildViewById(rootView, id);
      if (uploadedImage == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if the root passed to bind is another
      // type, even when all eight children were found.
      return new FullPageLoadingBinding((LinearLayout) rootView, animationView, cardLoading,
          loadingText, middleText, nativeAdProcessingFull, nativeProcessAd, sampleText,
          uploadedImage);
    }
    // id holds the ID from the lookup that broke out of the block, and getResourceName turns it
    // into text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
