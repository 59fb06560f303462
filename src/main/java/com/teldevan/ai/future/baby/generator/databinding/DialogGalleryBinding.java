package com.teldevan.ai.future.baby.generator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldevan.ai.future.baby.generator.R;

public final class DialogGalleryBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, which returns it typed as CardView rather
   * than the plain View that ViewBinding declares.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView addurPhoto;

  @NonNull
  public final TextView cameraText;

  @NonNull
  public final ImageView cancelDialog;

  @NonNull
  public final LinearLayout dialogCamera;

  @NonNull
  public final LinearLayout dialogGallery;

  @NonNull
  public final TextView galleryText;

  private DialogGalleryBinding(@NonNull CardView rootView, @NonNull TextView addurPhoto,
      @NonNull TextView cameraText, @NonNull ImageView cancelDialog,
      @NonNull LinearLayout dialogCamera, @NonNull LinearLayout dialogGallery,
      @NonNull TextView galleryText) {
    this.rootView = rootView;
    this.addurPhoto = addurPhoto;
    this.cameraText = cameraText;
    this.cancelDialog = cancelDialog;
    this.dialogCamera = dialogCamera;
    this.dialogGallery = dialogGallery;
    this.galleryText = galleryText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attach false, which keeps the addView branch from running on a
    // null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself; when attachToParent is true, a non-null
    // parent is required for the addView call below.
    View root = inflater.inflate(R.layout.dialog_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGalleryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.addurPhoto;
      TextView addurPhoto = ViewBindings.findChildViewById(rootView, id);
      if (addurPhoto == null) {
        break missingId;
      }

      id = R.id.cameraText;
      TextView cameraText = ViewBindings.findChildViewById(rootView, id);
      if (cameraText == null) {
        break missingId;
      }

      // Field names come from IDs with underscores removed, so cancel_dialog becomes cancelDialog
      // and dialog_camera becomes dialogCamera.
      id = R.id.cancel_dialog;
      ImageView cancelDialog = ViewBindings.findChildViewById(rootView, id);
      if (cancelDialog == null) {
        break missingId;
      }

      id = R.id.dialog_camera;
      LinearLayout dialogCamera = ViewBindings.findChildViewById(rootView, id);
      if (dialogCamera == null) {
        break missingId;
      }

      id = R.id.dialog_gallery;
      LinearLayout dialogGallery = ViewBindings.findChildViewById(rootView, id);
      if (dialogGallery == null) {
        break missingId;
      }

      id = R.id.galleryText;
      TextView galleryText = ViewBindings.findChildViewById(rootView, id);
      if (galleryText == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a CardView; a different root type throws
      // ClassCastException here, after all six lookups have passed.
      return new DialogGalleryBinding((CardView) rootView, addurPhoto, cameraText, cancelDialog,
          dialogCamera, dialogGallery, galleryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
