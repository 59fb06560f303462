/*
 * Holds typed references to the views of the activity_face_pack_individual_result_image layout,
 * whose root is a RelativeLayout. Both inflate overloads end in bind, which looks up nine child
 * views by id and either builds the binding from all of them or throws a NullPointerException
 * naming the first one absent. The root is kept twice, privately for getRoot and publicly as main,
 * so both reach the same object. The constructor is private, so instances come only from these
 * static factories, and every field is final.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldevan.ai.future.baby.generator.R;

public final class ActivityFacePackIndividualResultImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backFpackPreview;

  @NonNull
  public final TextView generatePack;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final ImageView outputImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CardView savePackImage;

  @NonNull
  public final ImageView watermark;

  @NonNull
  public final ImageView watermarkClose;

  @NonNull
  public final LinearLayout watermarkClosePack;

  /**
   * Private so that bind is the only caller, and it calls this only after every lookup has
   * returned a non-null view.
   */
  private ActivityFacePackIndividualResultImageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backFpackPreview, @NonNull TextView generatePack,
      @NonNull RelativeLayout header, @NonNull RelativeLayout main, @NonNull ImageView outputImage,
      @NonNull ProgressBar progressBar, @NonNull CardView savePackImage,
      @NonNull ImageView watermark, @NonNull ImageView watermarkClose,
      @NonNull LinearLayout watermarkClosePack) {
    this.rootView = rootView;
    this.backFpackPreview = backFpackPreview;
    this.generatePack = generatePack;
    this.header = header;
    this.main = main;
    this.outputImage = outputImage;
    this.progressBar = progressBar;
    this.savePackImage = savePackImage;
    this.watermark = watermark;
    this.watermarkClose = watermarkClose;
    this.watermarkClosePack = watermarkClosePack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the returned root gets no layout params from a container and is
   * attached nowhere; the caller must attach it.
   */
  @NonNull
  public static ActivityFacePackIndividualResultImageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFacePackIndividualResultImageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attachToParent is true, so the call returns the
    // layout root rather than the parent while parent can still supply layout params; addView then
    // attaches it by hand. When attachToParent is true, parent must not be null, or addView throws
    // a NullPointerException.
    View root = inflater.inflate(R.layout.activity_face_pack_individual_result_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view already inflated from this layout. Lookups run in a fixed order and stop at
   * the first miss, so if both header and outputImage were absent, the exception would name
   * header.
   */
  @NonNull
  public static ActivityFacePackIndividualResultImageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.backFpackPreview;
      ImageView backFpackPreview = ViewBindings.findChildViewById(rootView, id);
      if (backFpackPreview == null) {
        break missingId;
      }

      id = R.id.generatePack;
      TextView generatePack = ViewBindings.findChildViewById(rootView, id);
      if (generatePack == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // The root is taken directly instead of searched for, because findChildViewById looks only
      // at descendants of rootView; the cast throws ClassCastException if the root is not a
      // RelativeLayout.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.outputImage;
      ImageView outputImage = ViewBindings.findChildViewById(rootView, id);
      if (outputImage == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.savePackImage;
      CardView savePackImage = ViewBindings.findChildViewById(rootView, id);
      if (savePackImage == null) {
        break missingId;
      }

      id = R.id.watermark;
      ImageView watermark = ViewBindings.findChildViewById(rootView, id);
      if (watermark == null) {
        break missingId;
      }

      // The id watermark_close yields the ImageView watermarkClose, while watermarkClosePack is a
      // different LinearLayout checked next.
      id = R.id.watermark_close;
      ImageView watermarkClose = ViewBindings.findChildViewById(rootView, id);
      if (watermarkClose == null) {
        break missingId;
      }

      id = R.id.watermarkClosePack;
      LinearLayout watermarkClosePack = ViewBindings.findChildViewById(rootView, id);
      if (watermarkClosePack == null) {
        break missingId;
      }

      return new ActivityFacePackIndividualResultImageBinding((RelativeLayout) rootView,
          backFpackPreview, generatePack, header, main, outputImage, progressBar, savePackImage,
          watermark, watermarkClose, watermarkClosePack);
    }
    // Reached only through a break, with id still holding the id of the lookup that failed;
    // getResourceName turns it into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
