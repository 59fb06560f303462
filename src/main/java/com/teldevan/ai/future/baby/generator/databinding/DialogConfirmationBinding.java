/*
 * Wraps the dialog_confirmation layout in an object holding its root LinearLayout and five
 * required child views, one of which is exposed through its own nested binding. Both inflate
 * overloads build the view tree and end in bind, and a caller may also pass an already inflated
 * view straight to bind. bind resolves every ID before the private constructor runs, so a returned
 * instance never holds a null field; the first ID that is not found aborts with a
 * NullPointerException instead.
 */
package com.teldevan.ai.future.baby.generator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldevan.ai.future.baby.generator.R;

public final class DialogConfirmationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not the raw child view: the layoutShimmer child is wrapped through
   * LayoutLoadingAdsNativeBinding.bind, so its inner views are reached through that binding.
   */
  @NonNull
  public final LayoutLoadingAdsNativeBinding layoutShimmer;

  @NonNull
  public final FrameLayout nativeAD;

  @NonNull
  public final CardView noBtn;

  @NonNull
  public final TextView textOnExitDialog;

  @NonNull
  public final CardView yesBtn;

  private DialogConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutLoadingAdsNativeBinding layoutShimmer, @NonNull FrameLayout nativeAD,
      @NonNull CardView noBtn, @NonNull TextView textOnExitDialog, @NonNull CardView yesBtn) {
    this.rootView = rootView;
    this.layoutShimmer = layoutShimmer;
    this.nativeAD = nativeAD;
    this.noBtn = noBtn;
    this.textOnExitDialog = textOnExitDialog;
    this.yesBtn = yesBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so parent only supplies LayoutParams for the root's layout
    // attributes and the view is attached afterwards by addView. If attachToParent is true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.layoutShimmer;
      View layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }
      LayoutLoadingAdsNativeBinding binding_layoutShimmer = LayoutLoadingAdsNativeBinding.bind(layoutShimmer);

      id = R.id.nativeAD;
      FrameLayout nativeAD = ViewBindings.findChildViewById(rootView, id);
      if (nativeAD == null) {
        break missingId;
      }

      id = R.id.noBtn;
      CardView noBtn = ViewBindings.findChildViewById(rootView, id);
      if (noBtn == null) {
        break missingId;
      }

      id = R.id.textOnExitDialog;
      TextView textOnExitDialog = ViewBindings.findChildViewById(rootView, id);
      if (textOnExitDialog == null) {
        break missingId;
      }

      id = R.id.yesBtn;
      CardView yesBtn = ViewBindings.findChildViewById(rootView, id);
      if (yesBtn == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException here, after all five lookups have passed.
      return new DialogConfirmationBinding((LinearLayout) rootView, binding_layoutShimmer, nativeAD,
          noBtn, textOnExitDialog, yesBtn);
    }
    // id still holds the value set just before the failed lookup; getResourceName turns it into
    // the full package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
