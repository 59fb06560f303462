/*
 * Binds the onboarding_activity layout, whose root is an OnBoardingView, and exposes that root
 * both through getRoot and as the container field. inflate builds the tree and calls bind, which
 * needs no child lookups.
 */
package com.teldevan.ai.future.baby.generator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldevan.ai.future.baby.generator.R;
import com.teldevan.ai.future.baby.generator.onboarding.customView.OnBoardingView;

public final class OnboardingActivityBinding implements ViewBinding {
  @NonNull
  private final OnBoardingView rootView;

  /**
   * The same object as rootView, taken from the one cast in bind.
   */
  @NonNull
  public final OnBoardingView container;

  private OnboardingActivityBinding(@NonNull OnBoardingView rootView,
      @NonNull OnBoardingView container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public OnBoardingView getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached only by the addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.onboarding_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingActivityBinding bind(@NonNull View rootView) {
    // No lookup would otherwise touch the root, so this check is the only guard. A null root
    // throws NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not an OnBoardingView.
    OnBoardingView container = (OnBoardingView) rootView;
    return new OnboardingActivityBinding((OnBoardingView) rootView, container);
  }
}
