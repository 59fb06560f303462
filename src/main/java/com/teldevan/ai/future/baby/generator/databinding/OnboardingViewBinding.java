/*
 * Turns an inflated onboarding_view into typed references. inflate creates the tree, then bind
 * looks up four children by id in a fixed order. bind either returns a binding holding all four or
 * throws, naming the first id it could not find. The root itself must be a ConstraintLayout.
 */
package com.teldevan.ai.future.baby.generator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;
import com.teldevan.ai.future.baby.generator.R;

/**
 * Binds onboarding_view, which OnBoardingView inflates into itself: the page slider, its dots
 * indicator and the Next and Skip buttons. All fields are non-null after bind.
 */
public final class OnboardingViewBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so that getRoot hands callers the layout without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView nextBtn;

  @NonNull
  public final DotsIndicator pageIndicator;

  @NonNull
  public final TextView skipBtn;

  @NonNull
  public final ViewPager2 slider;

  private OnboardingViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView nextBtn,
      @NonNull DotsIndicator pageIndicator, @NonNull TextView skipBtn, @NonNull ViewPager2 slider) {
    this.rootView = rootView;
    this.nextBtn = nextBtn;
    this.pageIndicator = pageIndicator;
    this.skipBtn = skipBtn;
    this.slider = slider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent. Inflating unattached and adding afterwards
    // still lets a given parent supply layout params.
    View root = inflater.inflate(R.layout.onboarding_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      // Lookups run nextBtn, page_indicator, skipBtn, slider. If both skipBtn and slider are
      // absent, the message names skipBtn, because id still holds it when the block is left.
      id = R.id.nextBtn;
      TextView nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.page_indicator;
      DotsIndicator pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.skipBtn;
      TextView skipBtn = ViewBindings.findChildViewById(rootView, id);
      if (skipBtn == null) {
        break missingId;
      }

      id = R.id.slider;
      ViewPager2 slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is another view type. It is reached only
      // after all four children were found.
      return new OnboardingViewBinding((ConstraintLayout) rootView, nextBtn, pageIndicator, skipBtn,
          slider);
    }
    // getResourceName gives the full package:type/entry name of the id tried last, so a missing
    // slider is reported as the package's id/slider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
