/*
 * Gives typed access to the views of the exit_dialog layout, whose root is a LinearLayout holding
 * TextViews, two CardViews, a FrameLayout, a plain View and a nested binding for an included
 * child. Callers either inflate the layout, which hands the new tree straight to bind, or call
 * bind on a tree they already hold. bind looks up each child by ID in a fixed order and stops at
 * the first one absent. Only when all are found does it build the object, whose fields never
 * change afterwards.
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

public final class ExitDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backMessage;

  @NonNull
  public final CardView cancelBtn;

  @NonNull
  public final CardView exitBtn;

  /**
   * Holds a binding built over the child found under R.id.layoutShimmer, not that raw view, so the
   * included layout's views are reached through it.
   */
  @NonNull
  public final LayoutLoadingAdsNativeBinding layoutShimmer;

  @NonNull
  public final FrameLayout nativeAD;

  @NonNull
  public final TextView no;

  @NonNull
  public final View tip;

  @NonNull
  public final TextView yes;

  /**
   * Private, so instances come only from bind, which has already checked every argument.
   */
  private ExitDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView backMessage,
      @NonNull CardView cancelBtn, @NonNull CardView exitBtn,
      @NonNull LayoutLoadingAdsNativeBinding layoutShimmer, @NonNull FrameLayout nativeAD,
      @NonNull TextView no, @NonNull View tip, @NonNull TextView yes) {
    this.rootView = rootView;
    this.backMessage = backMessage;
    this.cancelBtn = cancelBtn;
    this.exitBtn = exitBtn;
    this.layoutShimmer = layoutShimmer;
    this.nativeAD = nativeAD;
    this.no = no;
    this.tip = tip;
    this.yes = yes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params suited to that
    // parent without adding the view; adding is done separately below.
    View root = inflater.inflate(R.layout.exit_dialog, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExitDialogBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.backMessage;
      TextView backMessage = ViewBindings.findChildViewById(rootView, id);
      if (backMessage == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      CardView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.exitBtn;
      CardView exitBtn = ViewBindings.findChildViewById(rootView, id);
      if (exitBtn == null) {
        break missingId;
      }

      id = R.id.layoutShimmer;
      View layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }
      // The nested bind runs before nativeAD is looked up, so anything it throws ends this method
      // before the later children are checked.
      LayoutLoadingAdsNativeBinding binding_layoutShimmer = LayoutLoadingAdsNativeBinding.bind(layoutShimmer);

      id = R.id.nativeAD;
      FrameLayout nativeAD = ViewBindings.findChildViewById(rootView, id);
      if (nativeAD == null) {
        break missingId;
      }

      id = R.id.no;
      TextView no = ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      id = R.id.tip;
      View tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.yes;
      TextView yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here, after every lookup has succeeded.
      return new ExitDialogBinding((LinearLayout) rootView, backMessage, cancelBtn, exitBtn,
          binding_layoutShimmer, nativeAD, no, tip, yes);
    }
    // id still holds the last ID tried. For example, if only R.id.no is absent, backMessage
    // through nativeAD are found, id is R.id.no, and the message ends with that ID's
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
