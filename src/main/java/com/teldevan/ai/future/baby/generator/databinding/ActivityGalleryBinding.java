/*
 * Binds the gallery screen layout, exposing its back icon, camera and gallery cards, recycler
 * list, title text, header, options row and spinner as typed fields. The inflate overloads create
 * the tree, and bind resolves each child in declaration order. The first absent view ends the
 * search, so only one missing ID is reported even when several are absent. Callers get a fully
 * populated instance or an exception, never a partial binding.
 */
package com.teldevan.ai.future.baby.generator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldevan.ai.future.baby.generator.R;

public final class ActivityGalleryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backGallery;

  @NonNull
  public final CardView camera;

  @NonNull
  public final CardView gallery;

  @NonNull
  public final RecyclerView galleryRecyclerview;

  @NonNull
  public final TextView headText;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final LinearLayout options;

  @NonNull
  public final Spinner spinner;

  /**
   * Private. The only caller is bind, and it passes a value for every field only after every
   * lookup has succeeded.
   */
  private ActivityGalleryBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backGallery,
      @NonNull CardView camera, @NonNull CardView gallery,
      @NonNull RecyclerView galleryRecyclerview, @NonNull TextView headText,
      @NonNull RelativeLayout header, @NonNull RelativeLayout main, @NonNull LinearLayout options,
      @NonNull Spinner spinner) {
    this.rootView = rootView;
    this.backGallery = backGallery;
    this.camera = camera;
    this.gallery = gallery;
    this.galleryRecyclerview = galleryRecyclerview;
    this.headText = headText;
    this.header = header;
    this.main = main;
    this.options = options;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the result is detached and its root has no
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps LayoutInflater returning the layout's own root rather than the parent. Attaching
    // then happens through addView, so bind always receives the inflated root.
    View root = inflater.inflate(R.layout.activity_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGalleryBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so after a break id names exactly the view that failed.
    // If both camera and spinner are absent, only camera is reported, because it is checked first.
    missingId: {
      id = R.id.backGallery;
      ImageView backGallery = ViewBindings.findChildViewById(rootView, id);
      if (backGallery == null) {
        break missingId;
      }

      id = R.id.camera;
      CardView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.gallery;
      CardView gallery = ViewBindings.findChildViewById(rootView, id);
      if (gallery == null) {
        break missingId;
      }

      id = R.id.galleryRecyclerview;
      RecyclerView galleryRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (galleryRecyclerview == null) {
        break missingId;
      }

      id = R.id.headText;
      TextView headText = ViewBindings.findChildViewById(rootView, id);
      if (headText == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // Not looked up. main is the root cast to RelativeLayout, because findChildViewById never
      // matches the root view itself. The cast sits between the header and options checks, so a
      // root of the wrong type fails after the earlier lookups have run.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.options;
      LinearLayout options = ViewBindings.findChildViewById(rootView, id);
      if (options == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // rootView and main are the same object, passed once as the private root and once as the
      // public main field.
      return new ActivityGalleryBinding((RelativeLayout) rootView, backGallery, camera, gallery,
          galleryRecyclerview, headText, header, main, options, spinner);
    }
    // If the options row is missing, the message ends with the resource name for id/options, which
    // points straight at the layout entry to restore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
