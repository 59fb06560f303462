/*
 * Binds the layout_native_full_container layout, a FrameLayout root that holds an included
 * placeholder layout. inflate creates the tree and calls bind. bind finds the child with id
 * layoutShimmer and wraps it in its own LayoutLoadingOnboardingNativeFullscreenBinding. It exposes
 * the root FrameLayout both through getRoot and as nativeAD.
 */
package com.teldevan.ai.future.baby.generator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldevan.ai.future.baby.generator.R;

public final class LayoutNativeFullContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding over the included view, so the included layout's views are reached through
   * this object rather than as fields of this class.
   */
  @NonNull
  public final LayoutLoadingOnboardingNativeFullscreenBinding layoutShimmer;

  @NonNull
  public final FrameLayout nativeAD;

  private LayoutNativeFullContainerBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutLoadingOnboardingNativeFullscreenBinding layoutShimmer,
      @NonNull FrameLayout nativeAD) {
    this.rootView = rootView;
    this.layoutShimmer = layoutShimmer;
    this.nativeAD = nativeAD;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNativeFullContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNativeFullContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_native_full_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNativeFullContainerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      id = R.id.layoutShimmer;
      View layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }
      // The nested bind checks its own required children and can throw its own
      // NullPointerException. That exception leaves this method before the root cast below runs.
      LayoutLoadingOnboardingNativeFullscreenBinding binding_layoutShimmer = LayoutLoadingOnboardingNativeFullscreenBinding.bind(layoutShimmer);

      // nativeAD is the root itself, not a child. The cast throws ClassCastException if the root
      // is not a FrameLayout.
      FrameLayout nativeAD = (FrameLayout) rootView;

      return new LayoutNativeFullContainerBinding((FrameLayout) rootView, binding_layoutShimmer,
          nativeAD);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
