/*
 * Binds a layout that exposes only its ConstraintLayout root, with no child fields, so bind
 * performs no child lookups. The inflate overloads create the tree and pass its root to bind,
 * which only rejects null and casts.
 */
package com.teldevan.ai.future.baby.generator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teldevan.ai.future.baby.generator.R;

public final class ContentSelectedBabyPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ContentSelectedBabyPreviewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a detached root with no parent layout parameters.
   */
  @NonNull
  public static ContentSelectedBabyPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSelectedBabyPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the ConstraintLayout itself as root; addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.content_selected_baby_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentSelectedBabyPreviewBinding bind(@NonNull View rootView) {
    // With no child lookups, a null root is the only case checked. It fails here with a message
    // naming the parameter. A non-null root of another type fails instead at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ContentSelectedBabyPreviewBinding((ConstraintLayout) rootView);
  }
}
