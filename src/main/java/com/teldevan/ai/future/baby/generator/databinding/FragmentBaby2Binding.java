/*
 * Binds a layout whose root is a RelativeLayout containing one required RecyclerView, exposed as
 * recyclerViewCommon. The inflate overloads create the tree, and bind performs the single lookup.
 * The constructor is private, so an instance always holds a found list.
 */
package com.teldevan.ai.future.baby.generator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldevan.ai.future.baby.generator.R;

public final class FragmentBaby2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewCommon;

  private FragmentBaby2Binding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerViewCommon) {
    this.rootView = rootView;
    this.recyclerViewCommon = recyclerViewCommon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaby2Binding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaby2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the RelativeLayout root rather than the parent; attachment,
    // when requested, happens through addView.
    View root = inflater.inflate(R.layout.fragment_baby2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaby2Binding bind(@NonNull View rootView) {
    // Breaks out with the ID of the required view if it is missing.
    int id;
    missingId: {
      // The layout ID recyclerView_common maps to the field recyclerViewCommon.
      id = R.id.recyclerView_common;
      RecyclerView recyclerViewCommon = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCommon == null) {
        break missingId;
      }

      // The root is cast, so a root of another type throws ClassCastException.
      return new FragmentBaby2Binding((RelativeLayout) rootView, recyclerViewCommon);
    }
    // The only way here is the one failed lookup, so the message always ends with
    // id/recyclerView_common.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
