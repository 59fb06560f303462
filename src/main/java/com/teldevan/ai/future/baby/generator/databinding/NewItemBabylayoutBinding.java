/*
 * Binds the layout of one item, whose root is a MaterialCardView, to typed references, in the same
 * way: inflate hands the inflated root to bind. bind looks up a single required child image and
 * throws if it is missing.
 */
package com.teldevan.ai.future.baby.generator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.teldevan.ai.future.baby.generator.R;

public final class NewItemBabylayoutBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardRoot;

  @NonNull
  public final ImageView imageView;

  private NewItemBabylayoutBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardRoot, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.cardRoot = cardRoot;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewItemBabylayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewItemBabylayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.new_item_babylayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewItemBabylayoutBinding bind(@NonNull View rootView) {
    // A missing required child breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // cardRoot is the root view itself cast, so cardRoot and getRoot return the same object; a
      // root of another type throws ClassCastException before any lookup.
      MaterialCardView cardRoot = (MaterialCardView) rootView;

      // imageView is the only child that is looked up, so it is the only ID that can be reported
      // as missing.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new NewItemBabylayoutBinding((MaterialCardView) rootView, cardRoot, imageView);
    }
    // Reached only by the break above, so id holds R.id.imageView here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
