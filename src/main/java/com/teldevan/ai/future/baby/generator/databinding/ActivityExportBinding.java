/*
 * Binds the activity_export layout to typed fields: an image view of a project-specific type, a
 * VideoView, text and image views, and several container layouts. The inflate overloads build the
 * tree and pass its root to bind. bind checks each required id in declaration order and throws
 * naming the first absent one. On success the private constructor stores every view once. The root
 * is a RelativeLayout, reachable through getRoot and through the main field.
 */
package com.teldevan.ai.future.baby.generator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldevan.ai.future.baby.generator.R;
import com.teldevan.ai.future.baby.generator.zoom.CustomImageView;

public final class ActivityExportBinding implements ViewBinding {
  /**
   * Same object as main; getRoot returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backExport;

  @NonNull
  public final CardView cardView;

  /**
   * Typed as the project's CustomImageView, and bind assigns the found view to that type. A layout
   * that puts another view class under finalImage therefore fails with ClassCastException rather
   * than the missing-view error.
   */
  @NonNull
  public final CustomImageView finalImage;

  @NonNull
  public final TextView headTextExport;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final LinearLayout relLayImg;

  @NonNull
  public final ConstraintLayout resultImage;

  @NonNull
  public final LinearLayout sharePhoto;

  /**
   * Distinct from the videoView field below: this VideoView is found under videoOutputImage, while
   * videoView is a ConstraintLayout found under its own id.
   */
  @NonNull
  public final VideoView videoOutputImage;

  @NonNull
  public final ConstraintLayout videoView;

  /**
   * Only bind calls this, after every lookup has returned non-null.
   */
  private ActivityExportBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backExport,
      @NonNull CardView cardView, @NonNull CustomImageView finalImage,
      @NonNull TextView headTextExport, @NonNull RelativeLayout header,
      @NonNull RelativeLayout main, @NonNull LinearLayout relLayImg,
      @NonNull ConstraintLayout resultImage, @NonNull LinearLayout sharePhoto,
      @NonNull VideoView videoOutputImage, @NonNull ConstraintLayout videoView) {
    this.rootView = rootView;
    this.backExport = backExport;
    this.cardView = cardView;
    this.finalImage = finalImage;
    this.headTextExport = headTextExport;
    this.header = header;
    this.main = main;
    this.relLayImg = relLayImg;
    this.resultImage = resultImage;
    this.sharePhoto = sharePhoto;
    this.videoOutputImage = videoOutputImage;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExportBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only lends layout params, and the addView
    // below attaches when asked, so the returned root is the inflated layout rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_export, parent, false);
    // A true flag requires a non-null parent, since parent.addView runs without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if backExport, cardView and finalImage are found but headTextExport is absent, id
    // holds R.id.headTextExport at the break, and header and the later views are never looked up.
    missingId: {
      id = R.id.backExport;
      ImageView backExport = ViewBindings.findChildViewById(rootView, id);
      if (backExport == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.finalImage;
      CustomImageView finalImage = ViewBindings.findChildViewById(rootView, id);
      if (finalImage == null) {
        break missingId;
      }

      id = R.id.headTextExport;
      TextView headTextExport = ViewBindings.findChildViewById(rootView, id);
      if (headTextExport == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // No lookup happens here: the root itself is the main view, so this step cannot break out,
      // though a root that is not a RelativeLayout throws ClassCastException.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.relLayImg;
      LinearLayout relLayImg = ViewBindings.findChildViewById(rootView, id);
      if (relLayImg == null) {
        break missingId;
      }

      id = R.id.resultImage;
      ConstraintLayout resultImage = ViewBindings.findChildViewById(rootView, id);
      if (resultImage == null) {
        break missingId;
      }

      id = R.id.sharePhoto;
      LinearLayout sharePhoto = ViewBindings.findChildViewById(rootView, id);
      if (sharePhoto == null) {
        break missingId;
      }

      id = R.id.videoOutputImage;
      VideoView videoOutputImage = ViewBindings.findChildViewById(rootView, id);
      if (videoOutputImage == null) {
        break missingId;
      }

      id = R.id.videoView;
      ConstraintLayout videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; root and main are the same object.
      return new ActivityExportBinding((RelativeLayout) rootView, backExport, cardView, finalImage,
          headTextExport, header, main, relLayImg, resultImage, sharePhoto, videoOutputImage,
          videoView);
    }
    // id still holds the id whose lookup failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
