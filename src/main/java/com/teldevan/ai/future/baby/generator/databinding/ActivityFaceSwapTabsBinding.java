/*
 * Binds the activity_face_swap_tabs layout, a RelativeLayout root with five plain child views plus
 * an included layout under layoutShimmer. inflate builds the tree and passes it to bind, which
 * resolves each child by id in order and throws a NullPointerException naming the first one
 * absent. The included view is wrapped in its own binding through
 * LayoutLoadingSmallNativeBinding.bind, so the field holds that nested binding, not a raw view.
 * The root is kept for getRoot and as main.
 */
package com.teldevan.ai.future.baby.generator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldevan.ai.future.baby.generator.R;

public final class ActivityFaceSwapTabsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backCs;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView headCsm;

  @NonNull
  public final RelativeLayout headerNew;

  /**
   * Holds the nested binding for the included layout, built by bind from the view with id
   * layoutShimmer.
   */
  @NonNull
  public final LayoutLoadingSmallNativeBinding layoutShimmer;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final FrameLayout nativeBottom;

  private ActivityFaceSwapTabsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backCs,
      @NonNull FrameLayout frameLayout, @NonNull TextView headCsm,
      @NonNull RelativeLayout headerNew, @NonNull LayoutLoadingSmallNativeBinding layoutShimmer,
      @NonNull RelativeLayout main, @NonNull FrameLayout nativeBottom) {
    this.rootView = rootView;
    this.backCs = backCs;
    this.frameLayout = frameLayout;
    this.headCsm = headCsm;
    this.headerNew = headerNew;
    this.layoutShimmer = layoutShimmer;
    this.main = main;
    this.nativeBottom = nativeBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaceSwapTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaceSwapTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so root is the layout root; attachToParent then adds it, and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_face_swap_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaceSwapTabsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.backCs;
      ImageView backCs = ViewBindings.findChildViewById(rootView, id);
      if (backCs == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.headCsm;
      TextView headCsm = ViewBindings.findChildViewById(rootView, id);
      if (headCsm == null) {
        break missingId;
      }

      id = R.id.header_new;
      RelativeLayout headerNew = ViewBindings.findChildViewById(rootView, id);
      if (headerNew == null) {
        break missingId;
      }

      id = R.id.layoutShimmer;
      // Found as a plain View because only the nested binding needs its concrete type.
      View layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }
      // Delegates to the nested binding's bind; any exception thrown there propagates unchanged
      // out of this method rather than through the missingId path.
      LayoutLoadingSmallNativeBinding binding_layoutShimmer = LayoutLoadingSmallNativeBinding.bind(layoutShimmer);

      // The root is cast rather than found, since findChildViewById searches only descendants of
      // rootView.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.nativeBottom;
      FrameLayout nativeBottom = ViewBindings.findChildViewById(rootView, id);
      if (nativeBottom == null) {
        break missingId;
      }

      return new ActivityFaceSwapTabsBinding((RelativeLayout) rootView, backCs, frameLayout, headCsm,
          headerNew, binding_layoutShimmer, main, nativeBottom);
    }
    // id names the failed lookup, for example nativeBottom when only that frame is absent, since
    // all earlier checks passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
