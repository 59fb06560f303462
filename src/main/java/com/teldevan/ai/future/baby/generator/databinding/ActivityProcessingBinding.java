/*
 * Wraps the view tree of R.layout.activity_processing and exposes its children as final fields,
 * with the root LinearLayout also exposed as main. Either inflate overload inflates the layout
 * without attaching, adds it to parent only on request, then passes the root to bind. bind looks
 * up each child by ID in a fixed order and throws on the first one missing. One child,
 * layoutShimmer, is not stored as a plain view: bind hands it to
 * LayoutLoadingAdsNativeBinding.bind, so its own children are reached through that nested binding.
 */
package com.teldevan.ai.future.baby.generator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.teldevan.ai.future.baby.generator.R;
import com.teldevan.ai.future.baby.generator.customclasses.FlipTextView;

public final class ActivityProcessingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardLoading;

  @NonNull
  public final FlipTextView flipTextViewXML;

  /**
   * Typed as a nested binding rather than a View. Callers therefore reach the included layout's
   * children through this field, and its root through layoutShimmer.getRoot().
   */
  @NonNull
  public final LayoutLoadingAdsNativeBinding layoutShimmer;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final LinearLayout middleText;

  @NonNull
  public final FrameLayout nativeAD;

  @NonNull
  public final ViewPager2 nativeAdViewPager;

  @NonNull
  public final ProgressBar pro;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView sampleText;

  @NonNull
  public final ImageView uploadedImage;

  /**
   * Private, and called only from bind after every lookup has succeeded, so each field is
   * non-null. Arguments must stay in the declared order: pro and progressBar are both ProgressBar,
   * and loadingText and sampleText are both TextView, so a swap would compile silently.
   */
  private ActivityProcessingBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardLoading, @NonNull FlipTextView flipTextViewXML,
      @NonNull LayoutLoadingAdsNativeBinding layoutShimmer, @NonNull TextView loadingText,
      @NonNull LinearLayout main, @NonNull LinearLayout middleText,
      @NonNull FrameLayout nativeAD, @NonNull ViewPager2 nativeAdViewPager, @NonNull ProgressBar pro,
      @NonNull ProgressBar progressBar, @NonNull TextView sampleText,
      @NonNull ImageView uploadedImage) {
    this.rootView = rootView;
    this.cardLoading = cardLoading;
    this.flipTextViewXML = flipTextViewXML;
    this.layoutShimmer = layoutShimmer;
    this.loadingText = loadingText;
    this.main = main;
    this.middleText = middleText;
    this.nativeAD = nativeAD;
    this.nativeAdViewPager = nativeAdViewPager;
    this.pro = pro;
    this.progressBar = progressBar;
    this.sampleText = sampleText;
    this.uploadedImage = uploadedImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProcessingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProcessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build matching LayoutParams. Attachment is
    // always refused here and done by hand below, so root is the layout's own top view in both
    // cases.
    View root = inflater.inflate(R.layout.activity_processing, parent, false);
    // A true flag requires a non-null parent, which the single-argument overload never supplies
    // because it passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProcessingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.cardLoading;
      CardView cardLoading = ViewBindings.findChildViewById(rootView, id);
      if (cardLoading == null) {
        break missingId;
      }

      id = R.id.flipTextViewXML;
      FlipTextView flipTextViewXML = ViewBindings.findChildViewById(rootView, id);
      if (flipTextViewXML == null) {
        break missingId;
      }

      id = R.id.layoutShimmer;
      // Read as a plain View because only its presence matters here; its concrete class is not
      // checked. The nested binding built from it decides what that subtree must contain.
      View layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }
      // Converts the included subtree into its own binding right after the null check and before
      // the later lookups. Whatever LayoutLoadingAdsNativeBinding.bind does with a subtree missing
      // its own views happens before any of the remaining IDs below are checked.
      LayoutLoadingAdsNativeBinding binding_layoutShimmer = LayoutLoadingAdsNativeBinding.bind(layoutShimmer);

      id = R.id.loading_text;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      // The root is taken by cast rather than by ID, so this step cannot trigger break. A
      // non-LinearLayout root fails here with ClassCastException, and main ends up the same object
      // as rootView.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.middleText;
      LinearLayout middleText = ViewBindings.findChildViewById(rootView, id);
      if (middleText == null) {
        break missingId;
      }

      id = R.id.nativeAD;
      FrameLayout nativeAD = ViewBindings.findChildViewById(rootView, id);
      if (nativeAD == null) {
        break missingId;
      }

      id = R.id.nativeAdViewPager;
      ViewPager2 nativeAdViewPager = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdViewPager == null) {
        break missingId;
      }

      id = R.id.pro;
      ProgressBar pro = ViewBindings.findChildViewById(rootView, id);
      if (pro == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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

      // binding_layoutShimmer is passed here, not the raw layoutShimmer view, which is why the
      // stored field has the nested binding type.
      return new ActivityProcessingBinding((LinearLayout) rootView, cardLoading,
          flipTextViewXML, binding_layoutShimmer, loadingText, main, middleText, nativeAD,
          nativeAdViewPager, pro, progressBar, sampleText, uploadedImage);
    }
    // id holds the lookup that failed, because each step assigns it before searching and break
    // skips every later assignment. If the ID has no resource name, getResourceName throws
    // Resources.NotFoundException before the message below is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
