/*
 * Wraps the templates-tab screen layout so callers reach its back icon, title text, header and
 * frame container through typed fields instead of repeated lookups. Both inflate overloads build
 * the view tree and hand its root to bind. bind looks up each required child by ID in a fixed
 * order and stops at the first one it cannot find. The constructor is private, so every instance
 * comes from bind after all of its lookups have succeeded.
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

public final class ActivityBabyTemplatesTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backCsss;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView headCsm;

  @NonNull
  public final RelativeLayout headerNew;

  @NonNull
  public final RelativeLayout main;

  /**
   * Private so that no instance can exist without passing bind's lookups, which keeps every public
   * field non-null.
   */
  private ActivityBabyTemplatesTabBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backCsss, @NonNull FrameLayout frameLayout, @NonNull TextView headCsm,
      @NonNull RelativeLayout headerNew, @NonNull RelativeLayout main) {
    this.rootView = rootView;
    this.backCsss = backCsss;
    this.frameLayout = frameLayout;
    this.headCsm = headCsm;
    this.headerNew = headerNew;
    this.main = main;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBabyTemplatesTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBabyTemplatesTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps the return value as the inflated layout
    // root. With true, LayoutInflater returns the parent instead, and bind would search the wrong
    // tree. A non-null parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_baby_templates_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBabyTemplatesTabBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.backCsss;
      ImageView backCss = ViewBindings.findChildViewById(rootView, id);
      if (backCss == null) {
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

      // main is the root itself: findChildViewById searches only descendants, so it could never
      // return the root. A root that is not a RelativeLayout fails here with ClassCastException.
      RelativeLayout main = (RelativeLayout) rootView;

      return new ActivityBabyTemplatesTabBinding((RelativeLayout) rootView, backCss, frameLayout,
          headCsm, headerNew, main);
    }
    // Reached only through a break, while id still holds the lookup that failed. For example, a
    // missing header_new yields a message whose resource name ends in id/header_new.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
