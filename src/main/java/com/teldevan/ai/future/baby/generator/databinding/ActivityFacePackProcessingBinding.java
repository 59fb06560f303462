/*
 * Binds the activity_face_pack_processing layout, a RelativeLayout root whose six required
 * children include a Lottie LottieAnimationView, two TextViews, two ImageViews and a FrameLayout.
 * Either inflate overload inflates the layout and passes it to bind, which resolves each child by
 * id in turn and throws a NullPointerException naming the first that is absent. The root is kept
 * both for getRoot and as the public field main. Instances exist only through these factories
 * since the constructor is private.
 */
package com.teldevan.ai.future.baby.generator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.teldevan.ai.future.baby.generator.R;

public final class ActivityFacePackProcessingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView facePackProcessingGif;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final FrameLayout nativeAdFacePack;

  @NonNull
  public final ImageView nativeProcessPackAd;

  @NonNull
  public final TextView packCatName;

  /**
   * Stores the references as given; bind has already checked each for null before calling this.
   */
  private ActivityFacePackProcessingBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull ImageView facePackProcessingGif,
      @NonNull TextView loadingText, @NonNull RelativeLayout main,
      @NonNull FrameLayout nativeAdFacePack, @NonNull ImageView nativeProcessPackAd,
      @NonNull TextView packCatName) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.facePackProcessingGif = facePackProcessingGif;
    this.loadingText = loadingText;
    this.main = main;
    this.nativeAdFacePack = nativeAdFacePack;
    this.nativeProcessPackAd = nativeProcessPackAd;
    this.packCatName = packCatName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFacePackProcessingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFacePackProcessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so root is the layout's own root; attachToParent then adds it to
    // parent, which must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_face_pack_processing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup returns a generic type, so a view with the right id but a different class throws
   * ClassCastException at its assignment rather than being reported as missing.
   */
  @NonNull
  public static ActivityFacePackProcessingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The layout id animation_view maps to the field animationView, and loading_text below to
      // loadingText.
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.facePackProcessingGif;
      ImageView facePackProcessingGif = ViewBindings.findChildViewById(rootView, id);
      if (facePackProcessingGif == null) {
        break missingId;
      }

      id = R.id.loading_text;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      // Not looked up, since findChildViewById searches only descendants; the root itself is cast,
      // and must be a RelativeLayout.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.native_ad_facePack;
      FrameLayout nativeAdFacePack = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdFacePack == null) {
        break missingId;
      }

      id = R.id.nativeProcessPackAd;
      ImageView nativeProcessPackAd = ViewBindings.findChildViewById(rootView, id);
      if (nativeProcessPackAd == null) {
        break missingId;
      }

      id = R.id.packCatName;
      TextView packCatName = ViewBindings.findChildViewById(rootView, id);
      if (packCatName == null) {
        break missingId;
      }

      return new ActivityFacePackProcessingBinding((RelativeLayout) rootView, animationView,
          facePackProcessingGif, loadingText, main, nativeAdFacePack, nativeProcessPackAd,
          packCatName);
    }
    // id still holds the failing lookup's id, so the message names the exact resource, for example
    // one ending in native_ad_facePack if that frame is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
