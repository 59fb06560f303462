/*
 * Binds a gallery-item layout with a RelativeLayout root, exposing its card, two image views and a
 * constraint layout as final fields. inflate turns the layout resource into views and calls bind,
 * which locates each child by id. Lookups run in declaration order, and the first one that fails
 * stops bind with a NullPointerException naming that id. Only a fully resolved tree reaches the
 * private constructor, so every field of a returned binding is non-null.
 */
package com.teldevan.ai.future.baby.generator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldevan.ai.future.baby.generator.R;

public final class CreationItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView creationsCardView;

  @NonNull
  public final ImageView deleteGalleryImage;

  @NonNull
  public final ImageView imageItem;

  @NonNull
  public final ConstraintLayout saved;

  private CreationItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView creationsCardView, @NonNull ImageView deleteGalleryImage,
      @NonNull ImageView imageItem, @NonNull ConstraintLayout saved) {
    this.rootView = rootView;
    this.creationsCardView = creationsCardView;
    this.deleteGalleryImage = deleteGalleryImage;
    this.imageItem = imageItem;
    this.saved = saved;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are dropped and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here, because attaching in the inflater would make
    // it return the parent rather than this layout's root.
    View root = inflater.inflate(R.layout.creation_item, parent, false);
    // attachToParent true with a null parent throws NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreationItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step sets id first. For example, if creationsCardView is found but delete_galleryImage
    // is not, the break leaves id at R.id.delete_galleryImage and image_item is never searched.
    missingId: {
      id = R.id.creationsCardView;
      CardView creationsCardView = ViewBindings.findChildViewById(rootView, id);
      if (creationsCardView == null) {
        break missingId;
      }

      id = R.id.delete_galleryImage;
      ImageView deleteGalleryImage = ViewBindings.findChildViewById(rootView, id);
      if (deleteGalleryImage == null) {
        break missingId;
      }

      id = R.id.image_item;
      ImageView imageItem = ViewBindings.findChildViewById(rootView, id);
      if (imageItem == null) {
        break missingId;
      }

      id = R.id.saved;
      ConstraintLayout saved = ViewBindings.findChildViewById(rootView, id);
      if (saved == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout, or the cast throws ClassCastException.
      return new CreationItemBinding((RelativeLayout) rootView, creationsCardView,
          deleteGalleryImage, imageItem, saved);
    }
    // Reports the missing view by resource name rather than by its raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
