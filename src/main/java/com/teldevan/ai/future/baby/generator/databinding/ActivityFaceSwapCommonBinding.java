/*
 * Binds the activity_face_swap_common layout, whose root is a RelativeLayout exposed both through
 * getRoot and as main. Since it looks up no children, bind only checks the root for null and casts
 * it, so it succeeds for any RelativeLayout.
 */
package com.teldevan.ai.future.baby.generator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldevan.ai.future.baby.generator.R;

public final class ActivityFaceSwapCommonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout main;

  private ActivityFaceSwapCommonBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout main) {
    this.rootView = rootView;
    this.main = main;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaceSwapCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaceSwapCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_face_swap_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaceSwapCommonBinding bind(@NonNull View rootView) {
    // Explicit check because no child lookup follows that could fail; the NullPointerException
    // carries the parameter name as its message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // main and rootView are the same object; the cast throws ClassCastException for a root of
    // another type.
    RelativeLayout main = (RelativeLayout) rootView;

    return new ActivityFaceSwapCommonBinding((RelativeLayout) rootView, main);
  }
}
