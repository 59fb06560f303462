/*
 * Binds a list item layout whose root is a LinearLayout holding a card, an image view, a frame for
 * native ad content and a progress bar. The inflate overloads create the item, and bind resolves
 * the four children in order, failing on the first absent one. The three-argument inflate fits
 * adapter use, where the parent supplies layout parameters without attaching.
 */
package com.teldevan.ai.future.baby.generator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldevan.ai.future.baby.generator.R;

public final class BabyViewAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView commonCardview;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final FrameLayout nativeAdFrameLay;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private, so each instance comes from bind with all four children resolved.
   */
  private BabyViewAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull CardView commonCardview, @NonNull ImageView imageView,
      @NonNull FrameLayout nativeAdFrameLay, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.commonCardview = commonCardview;
    this.imageView = imageView;
    this.nativeAdFrameLay = nativeAdFrameLay;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BabyViewAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the item gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BabyViewAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated LinearLayout as the return value. The parent, when given, still
    // shapes its layout parameters, which matters for items placed in a list.
    View root = inflater.inflate(R.layout.baby_view_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BabyViewAdapterBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.commonCardview;
      CardView commonCardview = ViewBindings.findChildViewById(rootView, id);
      if (commonCardview == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.nativeAdFrameLay;
      FrameLayout nativeAdFrameLay = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdFrameLay == null) {
        break missingId;
      }

      // The resource ID is progress_bar while the field is progressBar, so a search for the field
      // name will not find the layout entry.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // No main field here; the root is cast to LinearLayout, which throws ClassCastException for
      // any other root type.
      return new BabyViewAdapterBinding((LinearLayout) rootView, commonCardview, imageView,
          nativeAdFrameLay, progressBar);
    }
    // id holds the failed lookup. For example, a missing nativeAdFrameLay yields a message ending
    // in id/nativeAdFrameLay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
