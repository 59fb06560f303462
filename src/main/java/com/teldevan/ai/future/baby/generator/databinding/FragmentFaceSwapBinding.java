/*
 * Gives typed access to the fragment_face_swap layout, whose root is a FrameLayout containing a
 * RelativeLayout, a Material TabLayout and a ViewPager. inflate creates the tree and then calls
 * bind. bind resolves the three children in a fixed order and throws a NullPointerException naming
 * the first one missing. Otherwise it returns one object exposing all three views and the root.
 */
package com.teldevan.ai.future.baby.generator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.teldevan.ai.future.baby.generator.R;

public final class FragmentFaceSwapBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TabLayout tabLayoutFs;

  @NonNull
  public final ViewPager viewPagerFs;

  private FragmentFaceSwapBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout relativeLayout, @NonNull TabLayout tabLayoutFs,
      @NonNull ViewPager viewPagerFs) {
    this.rootView = rootView;
    this.relativeLayout = relativeLayout;
    this.tabLayoutFs = tabLayoutFs;
    this.viewPagerFs = viewPagerFs;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaceSwapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaceSwapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false gives layout params for that parent; the
    // add below runs only if attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_face_swap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaceSwapBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run relativeLayout, then tabLayoutFs, then viewPagerFs; a layout lacking both of
      // the last two reports only tabLayoutFs.
      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.tabLayoutFs;
      TabLayout tabLayoutFs = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutFs == null) {
        break missingId;
      }

      id = R.id.viewPagerFs;
      ViewPager viewPagerFs = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerFs == null) {
        break missingId;
      }

      // Casting to FrameLayout throws ClassCastException if the root passed in is any other view
      // type.
      return new FragmentFaceSwapBinding((FrameLayout) rootView, relativeLayout, tabLayoutFs,
          viewPagerFs);
    }
    // getResourceName turns the failed ID back into its package:type/entry string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
