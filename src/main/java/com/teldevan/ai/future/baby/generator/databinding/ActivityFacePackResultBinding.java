/*
 * Binds the activity_face_pack_result layout, a RelativeLayout root with eighteen required
 * children: image, text and layout views, two RecyclerViews, a ProgressBar, a CardView and a
 * VideoView. Both inflate overloads inflate that layout and pass it to bind, which looks up each
 * child by id in a fixed order and throws a NullPointerException naming the first absent one. The
 * root is held both for getRoot and as main. Every field is final and the constructor is private,
 * so a binding exists only after all eighteen lookups succeed and its references never change.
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
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldevan.ai.future.baby.generator.R;

public final class ActivityFacePackResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backFpackresult;

  @NonNull
  public final ImageView dummyOutputImage;

  @NonNull
  public final RecyclerView facePackRec;

  @NonNull
  public final RecyclerView facePackRecPremium;

  @NonNull
  public final TextView generatePack;

  @NonNull
  public final LinearLayout generatedImage;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final LinearLayout linLayPack;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final ImageView muteButton;

  @NonNull
  public final ImageView outputImage;

  @NonNull
  public final ProgressBar progressBarPremium;

  @NonNull
  public final CardView savePackImage;

  @NonNull
  public final ImageView savePacks;

  @NonNull
  public final ImageView unmuteButton;

  @NonNull
  public final VideoView videoOutputImage;

  @NonNull
  public final ImageView watermark;

  /**
   * Bound from the id watermarkClose and typed LinearLayout, unlike watermarkClose1 below.
   */
  @NonNull
  public final LinearLayout watermarkClose;

  /**
   * Bound from the different id watermark_close and typed ImageView; the digit suffix keeps it
   * apart from watermarkClose.
   */
  @NonNull
  public final ImageView watermarkClose1;

  /**
   * Takes every reference already checked by bind; argument order must match the call at the end
   * of bind, since many parameters share a type and a swap would still compile.
   */
  private ActivityFacePackResultBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backFpackresult, @NonNull ImageView dummyOutputImage,
      @NonNull RecyclerView facePackRec, @NonNull RecyclerView facePackRecPremium,
      @NonNull TextView generatePack, @NonNull LinearLayout generatedImage,
      @NonNull RelativeLayout header, @NonNull LinearLayout linLayPack,
      @NonNull RelativeLayout main, @NonNull ImageView muteButton, @NonNull ImageView outputImage,
      @NonNull ProgressBar progressBarPremium, @NonNull CardView savePackImage,
      @NonNull ImageView savePacks, @NonNull ImageView unmuteButton,
      @NonNull VideoView videoOutputImage, @NonNull ImageView watermark,
      @NonNull LinearLayout watermarkClose, @NonNull ImageView watermarkClose1) {
    this.rootView = rootView;
    this.backFpackresult = backFpackresult;
    this.dummyOutputImage = dummyOutputImage;
    this.facePackRec = facePackRec;
    this.facePackRecPremium = facePackRecPremium;
    this.generatePack = generatePack;
    this.generatedImage = generatedImage;
    this.header = header;
    this.linLayPack = linLayPack;
    this.main = main;
    this.muteButton = muteButton;
    this.outputImage = outputImage;
    this.progressBarPremium = progressBarPremium;
    this.savePackImage = savePackImage;
    this.savePacks = savePacks;
    this.unmuteButton = unmuteButton;
    this.videoOutputImage = videoOutputImage;
    this.watermark = watermark;
    this.watermarkClose = watermarkClose;
    this.watermarkClose1 = watermarkClose1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFacePackResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFacePackResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, so root is this layout's root; when attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_face_pack_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of the lookups decides which id is reported: with both facePackRec and
   * videoOutputImage missing, the message names facePackRec because it is checked first.
   */
  @NonNull
  public static ActivityFacePackResultBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.backFpackresult;
      ImageView backFpackresult = ViewBindings.findChildViewById(rootView, id);
      if (backFpackresult == null) {
        break missingId;
      }

      // The layout id dummy_outputImage maps to dummyOutputImage, a separate view from outputImage
      // checked later.
      id = R.id.dummy_outputImage;
      ImageView dummyOutputImage = ViewBindings.findChildViewById(rootView, id);
      if (dummyOutputImage == null) {
        break missingId;
      }

      // The two RecyclerViews have separate ids and are both required; a layout holding only one
      // of them fails here.
      id = R.id.facePackRec;
      RecyclerView facePackRec = ViewBindings.findChildViewById(rootView, id);
      if (facePackRec == null) {
        break missingId;
      }

      id = R.id.facePackRecPremium;
      RecyclerView facePackRecPremium = ViewBindings.findChildViewById(rootView, id);
      if (facePackRecPremium == null) {
        break missingId;
      }

      id = R.id.generatePack;
      TextView generatePack = ViewBindings.findChildViewById(rootView, id);
      if (generatePack == null) {
        break missingId;
      }

      id = R.id.generatedImage;
      LinearLayout generatedImage = ViewBindings.findChildViewById(rootView, id);
      if (generatedImage == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.linLayPack;
      LinearLayout linLayPack = ViewBindings.findChildViewById(rootView, id);
      if (linLayPack == null) {
        break missingId;
      }

      // Cast rather than searched, since findChildViewById looks only at descendants; a root of
      // another type throws ClassCastException.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.muteButton;
      ImageView muteButton = ViewBindings.findChildViewById(rootView, id);
      if (muteButton == null) {
        break missingId;
      }

      id = R.id.outputImage;
      ImageView outputImage = ViewBindings.findChildViewById(rootView, id);
      if (outputImage == null) {
        break missingId;
      }

      id = R.id.progress_bar_premium;
      ProgressBar progressBarPremium = ViewBindings.findChildViewById(rootView, id);
      if (progressBarPremium == null) {
        break missingId;
      }

      id = R.id.savePackImage;
      CardView savePackImage = ViewBindings.findChildViewById(rootView, id);
      if (savePackImage == null) {
        break missingId;
      }

      id = R.id.savePacks;
      ImageView savePacks = ViewBindings.findChildViewById(rootView, id);
      if (savePacks == null) {
        break missingId;
      }

      id = R.id.unmuteButton;
      ImageView unmuteButton = ViewBindings.findChildViewById(rootView, id);
      if (unmuteButton == null) {
        break missingId;
      }

      // A view found under this id but not a VideoView throws ClassCastException at this
      // assignment instead of being reported as missing.
      id = R.id.videoOutputImage;
      VideoView videoOutputImage = ViewBindings.findChildViewById(rootView, id);
      if (videoOutputImage == null) {
        break missingId;
      }

      id = R.id.watermark;
      ImageView watermark = ViewBindings.findChildViewById(rootView, id);
      if (watermark == null) {
        break missingId;
      }

      // This id and watermark_close on the next lookup are distinct resources, so both must exist
      // in the layout.
      id = R.id.watermarkClose;
      LinearLayout watermarkClose = ViewBindings.findChildViewById(rootView, id);
      if (watermarkClose == null) {
        break missingId;
      }

      id = R.id.watermark_close;
      ImageView watermarkClose1 = ViewBindings.findChildViewById(rootView, id);
      if (watermarkClose1 == null) {
        break missingId;
      }

      return new ActivityFacePackResultBinding((RelativeLayout) rootView, backFpackresult,
          dummyOutputImage, facePackRec, facePackRecPremium, generatePack, generatedImage, header,
          linLayPack, main, muteButton, outputImage, progressBarPremium, savePackImage, savePacks,
          unmuteButton, videoOutputImage, watermark, watermarkClose, watermarkClose1);
    }
    // Only reachable through a break, so id is the id of the last, failed lookup; getResourceName
    // gives its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
