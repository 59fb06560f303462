/*
 * Binds the loading-ad layout, a LinearLayout root with one required ImageView child, to typed
 * fields; inflate builds the tree and hands it to bind, which checks that child and builds the
 * instance.
 */
package com.teldevan.ai.future.baby.generator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldevan.ai.future.baby.generator.R;

public final class ActivityLoadingAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView loadingGifinAd;

  @NonNull
  public final LinearLayout main;

  private ActivityLoadingAdBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView loadingGifinAd, @NonNull LinearLayout main) {
    this.rootView = rootView;
    this.loadingGifinAd = loadingGifinAd;
    this.main = main;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoadingAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoadingAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached so the returned view is the layout root; with attachToParent
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_loading_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoadingAdBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.loadingGifinAd;
      ImageView loadingGifinAd = ViewBindings.findChildViewById(rootView, id);
      if (loadingGifinAd == null) {
        break missingId;
      }

      // main is the root itself, cast rather than looked up, so main and getRoot return the same
      // object; a root that is not a LinearLayout throws ClassCastException.
      LinearLayout main = (LinearLayout) rootView;

      return new ActivityLoadingAdBinding((LinearLayout) rootView, loadingGifinAd, main);
    }
    // Reached only when loadingGifinAd is absent, since it is the one id checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
