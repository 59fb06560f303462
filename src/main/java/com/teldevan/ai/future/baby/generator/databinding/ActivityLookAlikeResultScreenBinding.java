/*
 * Binds the look-alike result layout to typed fields on a RelativeLayout root. inflate creates the
 * view tree and passes it to bind. bind resolves each required child by id in field order and
 * hands them to the private constructor, so an instance exists only when every view was found.
 * layoutShimmer wraps an included layout in a nested LayoutBannerControlBinding, and main is the
 * root itself. A missing view ends bind with a NullPointerException naming the earliest absent id.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldevan.ai.future.baby.generator.R;

public final class ActivityLookAlikeResultScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backLook;

  @NonNull
  public final FrameLayout bannerHome;

  @NonNull
  public final CardView btnUpgrade;

  @NonNull
  public final ImageView celebImage;

  @NonNull
  public final CardView celebImageANC;

  @NonNull
  public final ImageView goHome;

  @NonNull
  public final RelativeLayout header;

  /**
   * Holds the nested binding created from the included view, not the view itself.
   */
  @NonNull
  public final LayoutBannerControlBinding layoutShimmer;

  @NonNull
  public final CardView lockCard;

  @NonNull
  public final ImageView lockImage;

  @NonNull
  public final RecyclerView lookRecycler;

  /**
   * Refers to the same RelativeLayout that getRoot returns.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final RelativeLayout resultLayout;

  @NonNull
  public final TextView saveToGalleryText;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout tryAnotherImage;

  private ActivityLookAlikeResultScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backLook, @NonNull FrameLayout bannerHome, @NonNull CardView btnUpgrade,
      @NonNull ImageView celebImage, @NonNull CardView celebImageANC, @NonNull ImageView goHome,
      @NonNull RelativeLayout header, @NonNull LayoutBannerControlBinding layoutShimmer,
      @NonNull CardView lockCard, @NonNull ImageView lockImage, @NonNull RecyclerView lookRecycler,
      @NonNull RelativeLayout main, @NonNull RelativeLayout resultLayout,
      @NonNull TextView saveToGalleryText, @NonNull TextView title,
      @NonNull LinearLayout tryAnotherImage) {
    this.rootView = rootView;
    this.backLook = backLook;
    this.bannerHome = bannerHome;
    this.btnUpgrade = btnUpgrade;
    this.celebImage = celebImage;
    this.celebImageANC = celebImageANC;
    this.goHome = goHome;
    this.header = header;
    this.layoutShimmer = layoutShimmer;
    this.lockCard = lockCard;
    this.lockImage = lockImage;
    this.lookRecycler = lookRecycler;
    this.main = main;
    this.resultLayout = resultLayout;
    this.saveToGalleryText = saveToGalleryText;
    this.title = title;
    this.tryAnotherImage = tryAnotherImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLookAlikeResultScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is inflated without parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLookAlikeResultScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view as this layout's root, which bind needs; passing
    // true here would return the parent instead. parent must be non-null when attachToParent is
    // true, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_look_alike_result_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLookAlikeResultScreenBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    // Each lookup writes id first, so after a break id still holds the view that was not found.
    missingId: {
      id = R.id.backLook;
      ImageView backLook = ViewBindings.findChildViewById(rootView, id);
      if (backLook == null) {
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

      id = R.id.celebImage;
      ImageView celebImage = ViewBindings.findChildViewById(rootView, id);
      if (celebImage == null) {
        break missingId;
      }

      id = R.id.celebImageANC;
      CardView celebImageANC = ViewBindings.findChildViewById(rootView, id);
      if (celebImageANC == null) {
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

      id = R.id.layoutShimmer;
      // Fetched as a plain View and handed to the nested binding, which checks the included
      // layout's own children.
      View layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }
      // Runs before lockCard and the later lookups, so an exception from the nested bind surfaces
      // before those ids are checked.
      LayoutBannerControlBinding binding_layoutShimmer = LayoutBannerControlBinding.bind(layoutShimmer);

      id = R.id.lockCard;
      CardView lockCard = ViewBindings.findChildViewById(rootView, id);
      if (lockCard == null) {
        break missingId;
      }

      id = R.id.lockImage;
      ImageView lockImage = ViewBindings.findChildViewById(rootView, id);
      if (lockImage == null) {
        break missingId;
      }

      id = R.id.lookRecycler;
      RecyclerView lookRecycler = ViewBindings.findChildViewById(rootView, id);
      if (lookRecycler == null) {
        break missingId;
      }

      // Cast instead of looked up because this field is the root view; a root of another type
      // throws ClassCastException here.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.resultLayout;
      RelativeLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultLayout == null) {
        break missingId;
      }

      id = R.id.saveToGalleryText;
      TextView saveToGalleryText = ViewBindings.findChildViewById(rootView, id);
      if (saveToGalleryText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tryAnotherImage;
      LinearLayout tryAnotherImage = ViewBindings.findChildViewById(rootView, id);
      if (tryAnotherImage == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters, because several share a type, e.g.
      // backLook, celebImage, goHome and lockImage are all ImageView, so a swap would still
      // compile.
      return new ActivityLookAlikeResultScreenBinding((RelativeLayout) rootView, backLook,
          bannerHome, btnUpgrade, celebImage, celebImageANC, goHome, header, binding_layoutShimmer,
          lockCard, lockImage, lookRecycler, main, resultLayout, saveToGalleryText, title,
          tryAnotherImage);
    }
    // getResourceName gives the full resource name for the message; e.g. with only title absent,
    // the message names the title id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
