/*
 * Binds the activity_face_detection layout to typed fields: a RelativeLayout root, an overlay
 * container with its text, a progress bar, an image view and a LinearLayout. The inflate overloads
 * build the tree and hand the root to bind. bind checks each required id and throws naming the
 * first missing one. The private constructor then stores every view in a final field.
 */
package com.teldevan.ai.future.baby.generator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldevan.ai.future.baby.generator.R;

public final class ActivityFaceDetectionBinding implements ViewBinding {
  /**
   * Same object as main; returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final RelativeLayout overlayLayout;

  @NonNull
  public final TextView overlayText;

  /**
   * Found under R.id.progress_bar, the only id in this layout whose spelling differs from its
   * field name.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView selectedImage;

  @NonNull
  public final LinearLayout tryPro;

  /**
   * Private, so only bind creates instances, after all lookups have succeeded.
   */
  private ActivityFaceDetectionBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout main, @NonNull RelativeLayout overlayLayout,
      @NonNull TextView overlayText, @NonNull ProgressBar progressBar,
      @NonNull ImageView selectedImage, @NonNull LinearLayout tryPro) {
    this.rootView = rootView;
    this.main = main;
    this.overlayLayout = overlayLayout;
    this.overlayText = overlayText;
    this.progressBar = progressBar;
    this.selectedImage = selectedImage;
    this.tryPro = tryPro;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaceDetectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaceDetectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned root is the layout itself; addView below
    // attaches it when asked.
    View root = inflater.inflate(R.layout.activity_face_detection, parent, false);
    // A true flag needs a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaceDetectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of the wrong type throws ClassCastException
      // before any id is checked.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.overlayLayout;
      RelativeLayout overlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (overlayLayout == null) {
        break missingId;
      }

      id = R.id.overlayText;
      TextView overlayText = ViewBindings.findChildViewById(rootView, id);
      if (overlayText == null) {
        break missingId;
      }

      // Example: if overlayLayout and overlayText are found but this lookup fails, id is
      // R.id.progress_bar at the break and selectedImage and tryPro are never looked up.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.selectedImage;
      ImageView selectedImage = ViewBindings.findChildViewById(rootView, id);
      if (selectedImage == null) {
        break missingId;
      }

      id = R.id.tryPro;
      LinearLayout tryPro = ViewBindings.findChildViewById(rootView, id);
      if (tryPro == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; root and main hold the same object.
      return new ActivityFaceDetectionBinding((RelativeLayout) rootView, main, overlayLayout,
          overlayText, progressBar, selectedImage, tryPro);
    }
    // id still holds the failed lookup's id, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
