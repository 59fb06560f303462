/*
 * Holds typed references to the views of the activity_save layout. Either inflate overload builds
 * the layout and passes its root to bind, which looks up each required child by id, wraps the
 * layoutShimmer child in LayoutLoadingAdsNativeBinding, and hands everything to the private
 * constructor. A missing child makes bind throw instead of returning a partial object. As a
 * result, each public field is assigned once and is non-null after construction.
 */
package com.teldevan.ai.future.baby.generator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldevan.ai.future.baby.generator.R;

public final class ActivitySaveBinding implements ViewBinding {
  /**
   * The same LinearLayout object as main; it is kept private and exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backSave;

  @NonNull
  public final RecyclerView faceSwapRecyclerview;

  @NonNull
  public final ImageView facebook;

  @NonNull
  public final ImageView goHome;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ImageView imageSaved;

  @NonNull
  public final ImageView instagram;

  /**
   * A nested binding rather than a raw view: bind finds the included layout's root by id and then
   * binds it through LayoutLoadingAdsNativeBinding.
   */
  @NonNull
  public final LayoutLoadingAdsNativeBinding layoutShimmer;

  /**
   * Not looked up by id; bind casts the root view itself, so main and getRoot() return the same
   * object.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final FrameLayout nativeAD;

  @NonNull
  public final ConstraintLayout saved;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final ImageView shareSave;

  @NonNull
  public final TextView shareText;

  @NonNull
  public final VideoView videoLayout;

  @NonNull
  public final ImageView whatsapp;

  /**
   * Private, so instances come only from bind after every looked-up view has been found non-null.
   */
  private ActivitySaveBinding(@NonNull LinearLayout rootView, @NonNull ImageView backSave,
      @NonNull RecyclerView faceSwapRecyclerview, @NonNull ImageView facebook,
      @NonNull ImageView goHome, @NonNull RelativeLayout header, @NonNull ImageView imageSaved,
      @NonNull ImageView instagram, @NonNull LayoutLoadingAdsNativeBinding layoutShimmer,
      @NonNull LinearLayout main, @NonNull FrameLayout nativeAD, @NonNull ConstraintLayout saved,
      @NonNull LinearLayout shareLayout, @NonNull ImageView shareSave, @NonNull TextView shareText,
      @NonNull VideoView videoLayout, @NonNull ImageView whatsapp) {
    this.rootView = rootView;
    this.backSave = backSave;
    this.faceSwapRecyclerview = faceSwapRecyclerview;
    this.facebook = facebook;
    this.goHome = goHome;
    this.header = header;
    this.imageSaved = imageSaved;
    this.instagram = instagram;
    this.layoutShimmer = layoutShimmer;
    this.main = main;
    this.nativeAD = nativeAD;
    this.saved = saved;
    this.shareLayout = shareLayout;
    this.shareSave = shareSave;
    this.shareText = shareText;
    this.videoLayout = videoLayout;
    this.whatsapp = whatsapp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySaveBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no parent to build the root's layout params from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, because with true LayoutInflater
    // returns the parent instead of the layout's root, and bind needs that root; parent is still
    // passed so the root gets layout params suited to it.
    View root = inflater.inflate(R.layout.activity_save, parent, false);
    // Attaching needs a non-null parent; passing true with a null parent throws a
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySaveBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still holds the id that failed; if
      // both backSave and whatsapp are absent, the error names backSave because it is checked
      // first.
      id = R.id.backSave;
      ImageView backSave = ViewBindings.findChildViewById(rootView, id);
      if (backSave == null) {
        break missingId;
      }

      id = R.id.faceSwapRecyclerview;
      RecyclerView faceSwapRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (faceSwapRecyclerview == null) {
        break missingId;
      }

      id = R.id.facebook;
      ImageView facebook = ViewBindings.findChildViewById(rootView, id);
      if (facebook == null) {
        break missingId;
      }

      id = R.id.goHome;
      ImageView goHome = ViewBindings.findChildViewById(rootView, id);
      if (goHome == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.imageSaved;
      ImageView imageSaved = ViewBindings.findChildViewById(rootView, id);
      if (imageSaved == null) {
        break missingId;
      }

      id = R.id.instagram;
      ImageView instagram = ViewBindings.findChildViewById(rootView, id);
      if (instagram == null) {
        break missingId;
      }

      id = R.id.layoutShimmer;
      // Found as a plain View because the nested binding decides the include's root type; its bind
      // runs only after this null check passes.
      View layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }
      LayoutLoadingAdsNativeBinding binding_layoutShimmer = LayoutLoadingAdsNativeBinding.bind(layoutShimmer);

      // The root itself serves as main; if rootView is not a LinearLayout, this cast throws
      // ClassCastException instead of the missing-view error.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.nativeAD;
      FrameLayout nativeAD = ViewBindings.findChildViewById(rootView, id);
      if (nativeAD == null) {
        break missingId;
      }

      id = R.id.saved;
      ConstraintLayout saved = ViewBindings.findChildViewById(rootView, id);
      if (saved == null) {
        break missingId;
      }

      id = R.id.shareLayout;
      LinearLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.shareSave;
      ImageView shareSave = ViewBindings.findChildViewById(rootView, id);
      if (shareSave == null) {
        break missingId;
      }

      id = R.id.shareText;
      TextView shareText = ViewBindings.findChildViewById(rootView, id);
      if (shareText == null) {
        break missingId;
      }

      id = R.id.videoLayout;
      VideoView videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.whatsapp;
      ImageView whatsapp = ViewBindings.findChildViewById(rootView, id);
      if (whatsapp == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed; rootView is cast again here, so the same
      // object fills both rootView and main.
      return new ActivitySaveBinding((LinearLayout) rootView, backSave, faceSwapRecyclerview,
          facebook, goHome, header, imageSaved, instagram, binding_layoutShimmer, main, nativeAD,
          saved, shareLayout, shareSave, shareText, videoLayout, whatsapp);
    }
    // Turns the numeric id into a readable name, such as
    // "com.teldevan.ai.future.baby.generator:id/backSave" when the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller either gets a fully filled binding or none
    // at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
