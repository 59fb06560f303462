/*
 * Binds a small tab layout with a RelativeLayout root, exposing a linear layout and a text view.
 * inflate builds the views and hands the root to bind. bind finds both children by id and throws a
 * NullPointerException naming the first one that is missing.
 */
package com.teldevan.ai.future.baby.generator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldevan.ai.future.baby.generator.R;

public final class CustomTabLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout tabLinLay;

  @NonNull
  public final TextView tabText;

  private CustomTabLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout tabLinLay, @NonNull TextView tabText) {
    this.rootView = rootView;
    this.tabLinLay = tabLinLay;
    this.tabText = tabText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied, and the caller attaches the
    // view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as this layout's root, so bind never
    // receives the parent.
    View root = inflater.inflate(R.layout.custom_tab_layout, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTabLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // If tabLinLay is missing, id stays R.id.tabLinLay and tabText is not looked up.
    missingId: {
      id = R.id.tabLinLay;
      LinearLayout tabLinLay = ViewBindings.findChildViewById(rootView, id);
      if (tabLinLay == null) {
        break missingId;
      }

      id = R.id.tabText;
      TextView tabText = ViewBindings.findChildViewById(rootView, id);
      if (tabText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new CustomTabLayoutBinding((RelativeLayout) rootView, tabLinLay, tabText);
    }
    // The raw id is turned into its resource name so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
