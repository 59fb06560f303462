/*
 * Wraps the view tree of R.layout.activity_privacy_policy, whose root must be a LinearLayout, and
 * exposes three named children plus the root as main. inflate builds the tree and passes its root
 * to bind. bind finds each child by ID, stops at the first one missing and throws naming it, and
 * otherwise calls the private constructor.
 */
package com.teldevan.ai.future.baby.generator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldevan.ai.future.baby.generator.R;

public final class ActivityPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backChangeAge;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final WebView webview;

  private ActivityPrivacyPolicyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backChangeAge, @NonNull RelativeLayout header, @NonNull LinearLayout main,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.backChangeAge = backChangeAge;
    this.header = header;
    this.main = main;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attaching, so a failed lookup throws only once the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // The lookups run in the order backChangeAge, header, webview. The first one absent is the one
    // named in the exception.
    missingId: {
      id = R.id.backChangeAge;
      ImageView backChangeAge = ViewBindings.findChildViewById(rootView, id);
      if (backChangeAge == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // Not looked up: the root itself is cast to LinearLayout. This makes main and getRoot() the
      // same object, and a root of any other type throws ClassCastException here.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new ActivityPrivacyPolicyBinding((LinearLayout) rootView, backChangeAge, header, main,
          webview);
    }
    // id still holds the value from the lookup that failed, so the resource name matches the view
    // that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
