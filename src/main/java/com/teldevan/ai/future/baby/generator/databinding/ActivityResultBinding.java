/*
 * Holds typed references to the views of the activity_result layout, so callers can reach those
 * views without looking them up again. A caller either inflates the layout through one of the
 * inflate methods or passes an already inflated root to bind. Both paths end in bind. It looks up
 * each required child by its resource id, wraps the layoutShimmer child in its own
 * LayoutBannerControlBinding, and hands every reference to the private constructor. If a required
 * view is absent, bind throws a NullPointerException naming the first missing id instead of
 * returning a partial binding.
 */
package com.teldevan.ai.future.baby.generator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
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

/**
 * Every view field is public and final, so callers read views straight from the binding and cannot
 * reassign them. The root is exposed only through getRoot. Instances come only from bind, because
 * the constructor is private.
 */
public final class ActivityResultBinding implements ViewBinding {
  /**
   * The inflated layout's top view, returned by getRoot. The main field below refers to this same
   * object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView Text;

  @NonNull
  public final TextView TextVideo;

  @NonNull
  public final LinearLayout agginglayout;

  @NonNull
  public final ImageView backresult;

  @NonNull
  public final FrameLayout bannerHome;

  @NonNull
  public final CardView btnUpgrade;

  @NonNull
  public final CardView btnUpgradeVideo;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout childSel;

  @NonNull
  public final TextView clearFace;

  @NonNull
  public final TextView congratulationsEarnCoins;

  @NonNull
  public final TextView downloadHdText;

  @NonNull
  public final LinearLayout enableDeaging;

  @NonNull
  public final CardView fatherImage;

  @NonNull
  public final ImageView fatherImageView;

  @NonNull
  public final RelativeLayout fatherMotherLayResult;

  @NonNull
  public final LinearLayout generatedImage;

  @NonNull
  public final CardView hdImage;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final LinearLayout inappropriateLay;

  /**
   * Unlike the other fields, this is a nested binding rather than a view. bind builds it from the
   * view with id layoutShimmer, so the included layout's inner views are reached through this
   * object.
   */
  @NonNull
  public final LayoutBannerControlBinding layoutShimmer;

  @NonNull
  public final ImageView lockImage;

  @NonNull
  public final FrameLayout lockOverlay;

  @NonNull
  public final FrameLayout lockOverlayVideo;

  @NonNull
  public final ImageView lockVideo;

  /**
   * Same object as rootView: bind casts the root itself rather than searching for a child with a
   * main id.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final CardView motherImage;

  @NonNull
  public final ImageView motherImageView;

  @NonNull
  public final ImageView muteButton;

  @NonNull
  public final LinearLayout oldSel;

  /**
   * Typed as the app's CustomImageView, so the view found under this id must be that class or a
   * subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final CustomImageView outputImage;

  @NonNull
  public final CustomImageView outputImage22;

  /**
   * Looked up by the id progress_bar. Field names drop underscores, so the id and the field name
   * differ.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout replaceImage;

  @NonNull
  public final TextView replaceText;

  @NonNull
  public final ImageView reportButton;

  @NonNull
  public final ConstraintLayout resultImage;

  @NonNull
  public final LinearLayout saveHd;

  @NonNull
  public final CardView saveImage;

  @NonNull
  public final LinearLayout saveLay;

  @NonNull
  public final LinearLayout saveNormal;

  @NonNull
  public final TextView saveText;

  @NonNull
  public final TextView saveToGalleryText;

  @NonNull
  public final LinearLayout share;

  @NonNull
  public final TextView shareText;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleVideo;

  @NonNull
  public final CardView tryAnathor;

  @NonNull
  public final TextView tryAnathorTextView;

  @NonNull
  public final ImageView unmuteButton;

  @NonNull
  public final VideoView videoOutputImage;

  /**
   * Declared as a plain View, so any view type found under the videoShade id is accepted.
   */
  @NonNull
  public final View videoShade;

  @NonNull
  public final ImageView watermark;

  @NonNull
  public final LinearLayout watermarkClose;

  /**
   * Its id watermark_close differs from watermarkClose only by the underscore, so this field
   * carries a trailing 1 to keep the two names apart. It is an ImageView, whereas watermarkClose
   * is a LinearLayout.
   */
  @NonNull
  public final ImageView watermarkClose1;

  @NonNull
  public final LinearLayout watermarkLayNew;

  @NonNull
  public final Switch watermarkSwitch;

  @NonNull
  public final TextView watermarkText;

  @NonNull
  public final LinearLayout youngSel;

  private ActivityResultBinding(@NonNull RelativeLayout rootView, @NonNull TextView Text,
      @NonNull TextView TextVideo, @NonNull LinearLayout agginglayout,
      @NonNull ImageView backresult, @NonNull FrameLayout bannerHome,
      @NonNull CardView btnUpgrade, @NonNull CardView btnUpgradeVideo,
      @NonNull CardView cardView, @NonNull LinearLayout childSel, @NonNull TextView clearFace,
      @NonNull TextView congratulationsEarnCoins, @NonNull TextView downloadHdText,
      @NonNull LinearLayout enableDeaging, @NonNull CardView fatherImage,
      @NonNull ImageView fatherImageView, @NonNull RelativeLayout fatherMotherLayResult,
      @NonNull LinearLayout generatedImage, @NonNull CardView hdImage, @NonNull RelativeLayout header,
      @NonNull LinearLayout inappropriateLay, @NonNull LayoutBannerControlBinding layoutShimmer,
      @NonNull ImageView lockImage, @NonNull FrameLayout lockOverlay,
      @NonNull FrameLayout lockOverlayVideo, @NonNull ImageView lockVideo,
      @NonNull RelativeLayout main, @NonNull CardView motherImage,
      @NonNull ImageView motherImageView, @NonNull ImageView muteButton, @NonNull LinearLayout oldSel,
      @NonNull CustomImageView outputImage, @NonNull CustomImageView outputImage22,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout replaceImage,
      @NonNull TextView replaceText, @NonNull ImageView reportButton,
      @NonNull ConstraintLayout resultImage, @NonNull LinearLayout saveHd,
      @NonNull CardView saveImage, @NonNull LinearLayout saveLay, @NonNull LinearLayout saveNormal,
      @NonNull TextView saveText, @NonNull TextView saveToGalleryText, @NonNull LinearLayout share,
      @NonNull TextView shareText, @NonNull TextView title, @NonNull TextView titleVideo,
      @NonNull CardView tryAnathor, @NonNull TextView tryAnathorTextView,
      @NonNull ImageView unmuteButton, @NonNull VideoView videoOutputImage, @NonNull View videoShade,
      @NonNull ImageView watermark, @NonNull LinearLayout watermarkClose,
      @NonNull ImageView watermarkClose1, @NonNull LinearLayout watermarkLayNew,
      @NonNull Switch watermarkSwitch, @NonNull TextView watermarkText,
      @NonNull LinearLayout youngSel) {
    this.rootView = rootView;
    this.Text = Text;
    this.TextVideo = TextVideo;
    this.agginglayout = agginglayout;
    this.backresult = backresult;
    this.bannerHome = bannerHome;
    this.btnUpgrade = btnUpgrade;
    this.btnUpgradeVideo = btnUpgradeVideo;
    this.cardView = cardView;
    this.childSel = childSel;
    this.clearFace = clearFace;
    this.congratulationsEarnCoins = congratulationsEarnCoins;
    this.downloadHdText = downloadHdText;
    this.enableDeaging = enableDeaging;
    this.fatherImage = fatherImage;
    this.fatherImageView = fatherImageView;
    this.fatherMotherLayResult = fatherMotherLayResult;
    this.generatedImage = generatedImage;
    this.hdImage = hdImage;
    this.header = header;
    this.inappropriateLay = inappropriateLay;
    this.layoutShimmer = layoutShimmer;
    this.lockImage = lockImage;
    this.lockOverlay = lockOverlay;
    this.lockOverlayVideo = lockOverlayVideo;
    this.lockVideo = lockVideo;
    this.main = main;
    this.motherImage = motherImage;
    this.motherImageView = motherImageView;
    this.muteButton = muteButton;
    this.oldSel = oldSel;
    this.outputImage = outputImage;
    this.outputImage22 = outputImage22;
    this.progressBar = progressBar;
    this.replaceImage = replaceImage;
    this.replaceText = replaceText;
    this.reportButton = reportButton;
    this.resultImage = resultImage;
    this.saveHd = saveHd;
    this.saveImage = saveImage;
    this.saveLay = saveLay;
    this.saveNormal = saveNormal;
    this.saveText = saveText;
    this.saveToGalleryText = saveToGalleryText;
    this.share = share;
    this.shareText = shareText;
    this.title = title;
    this.titleVideo = titleVideo;
    this.tryAnathor = tryAnathor;
    this.tryAnathorTextView = tryAnathorTextView;
    this.unmuteButton = unmuteButton;
    this.videoOutputImage = videoOutputImage;
    this.videoShade = videoShade;
    this.watermark = watermark;
    this.watermarkClose = watermarkClose;
    this.watermarkClose1 = watermarkClose1;
    this.watermarkLayNew = watermarkLayNew;
    this.watermarkSwitch = watermarkSwitch;
    this.watermarkText = watermarkText;
    this.youngSel = youngSel;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers get layout-specific methods
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach. With a null parent, LayoutInflater does not build
   * layout parameters for the root from its layout_ attributes, so those are left to whatever
   * later adds the root to a container.
   */
  @NonNull
  public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, the inflater uses it to create layout parameters that fit that parent
   * type for the root; attaching is handled separately from inflation.
   */
  @NonNull
  public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching is requested, because inflating with true would return the
    // parent instead of the layout's own root, and bind needs that root.
    View root = inflater.inflate(R.layout.activity_result, parent, false);
    // The root is added to the parent only after inflation, so in either case the returned binding
    // still points at the layout's root.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation alone checks none of the views. bind does, so a layout lacking a required id fails
    // here with the exception thrown from bind.
    return bind(root);
  }

  /**
   * Works on a root that is already inflated. Each required view is searched for under rootView by
   * id. rootView must itself be a RelativeLayout, or the casts below throw ClassCastException.
   */
  @NonNull
  public static ActivityResultBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and reports its ID below.
    int id;
    // Lookups run in the same order as the fields, and the first null stops the search, so later
    // views are not checked at all. Example: if Text and TextVideo are found but agginglayout is
    // not, id is left at R.id.agginglayout. The exception message then ends with that id's
    // resource name, ending in id/agginglayout.
    missingId: {
      id = R.id.Text;
      // findChildViewById returns its result typed by the assignment target. If the view under
      // this id is not a TextView, the result is a ClassCastException here, not a null.
      TextView Text = ViewBindings.findChildViewById(rootView, id);
      if (Text == null) {
        break missingId;
      }

      id = R.id.TextVideo;
      TextView TextVideo = ViewBindings.findChildViewById(rootView, id);
      if (TextVideo == null) {
        break missingId;
      }

      id = R.id.agginglayout;
      LinearLayout agginglayout = ViewBindings.findChildViewById(rootView, id);
      if (agginglayout == null) {
        break missingId;
      }

      id = R.id.backresult;
      ImageView backresult = ViewBindings.findChildViewById(rootView, id);
      if (backresult == null) {
        break missingId;
      }

      id = R.id.bannerHome;
      FrameLayout bannerHome = ViewBindings.findChildViewById(rootView, id);
      if (bannerHome == null) {
        break missingId;
      }

      id = R.id.btnUpgrade;
      CardView btnUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgrade == null) {
        break missingId;
      }

      id = R.id.btnUpgradeVideo;
      CardView btnUpgradeVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgradeVideo == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.childSel;
      LinearLayout childSel = ViewBindings.findChildViewById(rootView, id);
      if (childSel == null) {
        break missingId;
      }

      id = R.id.clearFace;
      TextView clearFace = ViewBindings.findChildViewById(rootView, id);
      if (clearFace == null) {
        break missingId;
      }

      // The id constant keeps the underscores of the XML id, while the local variable and field
      // use camel case.
      id = R.id.congratulations_earn_coins;
      TextView congratulationsEarnCoins = ViewBindings.findChildViewById(rootView, id);
      if (congratulationsEarnCoins == null) {
        break missingId;
      }

      id = R.id.downloadHdText;
      TextView downloadHdText = ViewBindings.findChildViewById(rootView, id);
      if (downloadHdText == null) {
        break missingId;
      }

      id = R.id.enableDeaging;
      LinearLayout enableDeaging = ViewBindings.findChildViewById(rootView, id);
      if (enableDeaging == null) {
        break missingId;
      }

      id = R.id.fatherImage;
      CardView fatherImage = ViewBindings.findChildViewById(rootView, id);
      if (fatherImage == null) {
        break missingId;
      }

      id = R.id.fatherImageView;
      ImageView fatherImageView = ViewBindings.findChildViewById(rootView, id);
      if (fatherImageView == null) {
        break missingId;
      }

      id = R.id.fatherMotherLayResult;
      RelativeLayout fatherMotherLayResult = ViewBindings.findChildViewById(rootView, id);
      if (fatherMotherLayResult == null) {
        break missingId;
      }

      id = R.id.generatedImage;
      LinearLayout generatedImage = ViewBindings.findChildViewById(rootView, id);
      if (generatedImage == null) {
        break missingId;
      }

      id = R.id.hdImage;
      CardView hdImage = ViewBindings.findChildViewById(rootView, id);
      if (hdImage == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.inappropriateLay;
      LinearLayout inappropriateLay = ViewBindings.findChildViewById(rootView, id);
      if (inappropriateLay == null) {
        break missingId;
      }

      id = R.id.layoutShimmer;
      // Kept as a plain View because it is the root of an included layout. It is handed to
      // LayoutBannerControlBinding.bind rather than stored directly.
      View layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }
      // This call sits outside the null-check pattern. Whatever it throws passes straight out of
      // this method instead of going through the missingId path.
      LayoutBannerControlBinding binding_layoutShimmer = LayoutBannerControlBinding.bind(layoutShimmer);

      id = R.id.lockImage;
      ImageView lockImage = ViewBindings.findChildViewById(rootView, id);
      if (lockImage == null) {
        break missingId;
      }

      id = R.id.lockOverlay;
      FrameLayout lockOverlay = ViewBindings.findChildViewById(rootView, id);
      if (lockOverlay == null) {
        break missingId;
      }

      id = R.id.lockOverlayVideo;
      FrameLayout lockOverlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (lockOverlayVideo == null) {
        break missingId;
      }

      id = R.id.lockVideo;
      ImageView lockVideo = ViewBindings.findChildViewById(rootView, id);
      if (lockVideo == null) {
        break missingId;
      }

      // The root layout itself is the "main" view.
      RelativeLayout main = (RelativeLayout) rootView;

      // Lookups resume after main. main needed no check because it is the root that was passed in.
      id = R.id.motherImage;
      CardView motherImage = ViewBindings.findChildViewById(rootView, id);
      if (motherImage == null) {
        break missingId;
      }

      id = R.id.motherImageView;
      ImageView motherImageView = ViewBindings.findChildViewById(rootView, id);
      if (motherImageView == null) {
        break missingId;
      }

      id = R.id.muteButton;
      ImageView muteButton = ViewBindings.findChildViewById(rootView, id);
      if (muteButton == null) {
        break missingId;
      }

      id = R.id.oldSel;
      LinearLayout oldSel = ViewBindings.findChildViewById(rootView, id);
      if (oldSel == null) {
        break missingId;
      }

      id = R.id.outputImage;
      CustomImageView outputImage = ViewBindings.findChildViewById(rootView, id);
      if (outputImage == null) {
        break missingId;
      }

      id = R.id.outputImage22;
      CustomImageView outputImage22 = ViewBindings.findChildViewById(rootView, id);
      if (outputImage22 == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.replaceImage;
      LinearLayout replaceImage = ViewBindings.findChildViewById(rootView, id);
      if (replaceImage == null) {
        break missingId;
      }

      id = R.id.replaceText;
      TextView replaceText = ViewBindings.findChildViewById(rootView, id);
      if (replaceText == null) {
        break missingId;
      }

      id = R.id.reportButton;
      ImageView reportButton = ViewBindings.findChildViewById(rootView, id);
      if (reportButton == null) {
        break missingId;
      }

      id = R.id.resultImage;
      ConstraintLayout resultImage = ViewBindings.findChildViewById(rootView, id);
      if (resultImage == null) {
        break missingId;
      }

      id = R.id.saveHd;
      LinearLayout saveHd = ViewBindings.findChildViewById(rootView, id);
      if (saveHd == null) {
        break missingId;
      }

      id = R.id.saveImage;
      CardView saveImage = ViewBindings.findChildViewById(rootView, id);
      if (saveImage == null) {
        break missingId;
      }

      id = R.id.saveLay;
      LinearLayout saveLay = ViewBindings.findChildViewById(rootView, id);
      if (saveLay == null) {
        break missingId;
      }

      id = R.id.saveNormal;
      LinearLayout saveNormal = ViewBindings.findChildViewById(rootView, id);
      if (saveNormal == null) {
        break missingId;
      }

      id = R.id.saveText;
      TextView saveText = ViewBindings.findChildViewById(rootView, id);
      if (saveText == null) {
        break missingId;
      }

      id = R.id.saveToGalleryText;
      TextView saveToGalleryText = ViewBindings.findChildViewById(rootView, id);
      if (saveToGalleryText == null) {
        break missingId;
      }

      id = R.id.share;
      LinearLayout share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.shareText;
      TextView shareText = ViewBindings.findChildViewById(rootView, id);
      if (shareText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleVideo;
      TextView titleVideo = ViewBindings.findChildViewById(rootView, id);
      if (titleVideo == null) {
        break missingId;
      }

      id = R.id.tryAnathor;
      CardView tryAnathor = ViewBindings.findChildViewById(rootView, id);
      if (tryAnathor == null) {
        break missingId;
      }

      id = R.id.tryAnathorTextView;
      TextView tryAnathorTextView = ViewBindings.findChildViewById(rootView, id);
      if (tryAnathorTextView == null) {
        break missingId;
      }

      id = R.id.unmuteButton;
      ImageView unmuteButton = ViewBindings.findChildViewById(rootView, id);
      if (unmuteButton == null) {
        break missingId;
      }

      id = R.id.videoOutputImage;
      VideoView videoOutputImage = ViewBindings.findChildViewById(rootView, id);
      if (videoOutputImage == null) {
        break missingId;
      }

      id = R.id.videoShade;
      // Because the type is View, this check only tests that some view has the id, not what class
      // it is.
      View videoShade = ViewBindings.findChildViewById(rootView, id);
      if (videoShade == null) {
        break missingId;
      }

      id = R.id.watermark;
      ImageView watermark = ViewBindings.findChildViewById(rootView, id);
      if (watermark == null) {
        break missingId;
      }

      id = R.id.watermarkClose;
      LinearLayout watermarkClose = ViewBindings.findChildViewById(rootView, id);
      if (watermarkClose == null) {
        break missingId;
      }

      // Distinct from R.id.watermarkClose, which is looked up just above. This id must resolve to
      // an ImageView, while the other resolves to a LinearLayout.
      id = R.id.watermark_close;
      ImageView watermarkClose1 = ViewBindings.findChildViewById(rootView, id);
      if (watermarkClose1 == null) {
        break missingId;
      }

      id = R.id.watermarkLayNew;
      LinearLayout watermarkLayNew = ViewBindings.findChildViewById(rootView, id);
      if (watermarkLayNew == null) {
        break missingId;
      }

      id = R.id.watermarkSwitch;
      // Uses the platform android.widget.Switch, so the view under this id must be that class or a
      // subclass.
      Switch watermarkSwitch = ViewBindings.findChildViewById(rootView, id);
      if (watermarkSwitch == null) {
        break missingId;
      }

      id = R.id.watermarkText;
      TextView watermarkText = ViewBindings.findChildViewById(rootView, id);
      if (watermarkText == null) {
        break missingId;
      }

      id = R.id.youngSel;
      LinearLayout youngSel = ViewBindings.findChildViewById(rootView, id);
      if (youngSel == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast of rootView repeats the one made for
      // main. binding_layoutShimmer is passed in the slot for the nested binding, not the raw
      // layoutShimmer view.
      return new ActivityResultBinding((RelativeLayout) rootView, Text, TextVideo, agginglayout,
          backresult, bannerHome, btnUpgrade, btnUpgradeVideo, cardView, childSel, clearFace,
          congratulationsEarnCoins, downloadHdText, enableDeaging, fatherImage, fatherImageView,
          fatherMotherLayResult, generatedImage, hdImage, header, inappropriateLay,
          binding_layoutShimmer, lockImage, lockOverlay, lockOverlayVideo, lockVideo, main,
          motherImage, motherImageView, muteButton, oldSel, outputImage, outputImage22, progressBar,
          replaceImage, replaceText, reportButton, resultImage, saveHd, saveImage, saveLay,
          saveNormal, saveText, saveToGalleryText, share, shareText, title, titleVideo, tryAnathor,
          tryAnathorTextView, unmuteButton, videoOutputImage, videoShade, watermark, watermarkClose,
          watermarkClose1, watermarkLayNew, watermarkSwitch, watermarkText, youngSel);
    }
    // Reached only after a break, when id names the view that was not found. getResourceName turns
    // the integer into a readable package:type/entry string, such as one ending in id/youngSel, so
    // the message points at the XML id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with absent fields
    // and need no null checks on them.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
