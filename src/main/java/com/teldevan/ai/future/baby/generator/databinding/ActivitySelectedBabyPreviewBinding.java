/*
 * Binds the selected-baby preview screen, exposing its fourteen named child views plus the root as
 * typed fields: image views, layout rows, a card, text labels and containers. Either inflate
 * overload creates the tree and passes the root to bind. bind resolves the children in declaration
 * order and aborts at the first absent one. Because the constructor is private and only bind calls
 * it, a returned instance always has every field set.
 */
package com.teldevan.ai.future.baby.generator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldevan.ai.future.baby.generator.R;

public final class ActivitySelectedBabyPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addFath;

  @NonNull
  public final ImageView addMoth;

  @NonNull
  public final ImageView backBabyInput;

  @NonNull
  public final LinearLayout bottomLay;

  @NonNull
  public final LinearLayout bottomNav;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView commonImagevIEW;

  @NonNull
  public final RelativeLayout generateBaby;

  @NonNull
  public final TextView generateBabyText;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final ImageView proImageView;

  @NonNull
  public final ConstraintLayout resultImage;

  @NonNull
  public final TextView selectFaceTxt;

  /**
   * Private, reached only from bind, so each parameter arrives already checked as non-null. The
   * parameter order must stay aligned with the call in bind.
   */
  private ActivitySelectedBabyPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView addFath, @NonNull ImageView addMoth, @NonNull ImageView backBabyInput,
      @NonNull LinearLayout bottomLay, @NonNull LinearLayout bottomNav,
      @NonNull CardView cardView, @NonNull ImageView commonImagevIEW,
      @NonNull RelativeLayout generateBaby, @NonNull TextView generateBabyText,
      @NonNull RelativeLayout header, @NonNull RelativeLayout main,
      @NonNull ImageView proImageView, @NonNull ConstraintLayout resultImage,
      @NonNull TextView selectFaceTxt) {
    this.rootView = rootView;
    this.addFath = addFath;
    this.addMoth = addMoth;
    this.backBabyInput = backBabyInput;
    this.bottomLay = bottomLay;
    this.bottomNav = bottomNav;
    this.cardView = cardView;
    this.commonImagevIEW = commonImagevIEW;
    this.generateBaby = generateBaby;
    this.generateBabyText = generateBabyText;
    this.header = header;
    this.main = main;
    this.proImageView = proImageView;
    this.resultImage = resultImage;
    this.selectFaceTxt = selectFaceTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectedBabyPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root has no container layout parameters until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectedBabyPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes LayoutInflater return the layout's root, not the parent. Attachment then happens
    // through addView so that bind still receives that root.
    View root = inflater.inflate(R.layout.activity_selected_baby_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectedBabyPreviewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id is updated before each lookup, so any break leaves it pointing at the failing view. Views
    // are checked from addFath through selectFaceTxt, and only the earliest missing one is
    // reported.
    missingId: {
      id = R.id.addFath;
      ImageView addFath = ViewBindings.findChildViewById(rootView, id);
      if (addFath == null) {
        break missingId;
      }

      id = R.id.addMoth;
      ImageView addMoth = ViewBindings.findChildViewById(rootView, id);
      if (addMoth == null) {
        break missingId;
      }

      id = R.id.backBabyInput;
      ImageView backBabyInput = ViewBindings.findChildViewById(rootView, id);
      if (backBabyInput == null) {
        break missingId;
      }

      id = R.id.bottomLay;
      LinearLayout bottomLay = ViewBindings.findChildViewById(rootView, id);
      if (bottomLay == null) {
        break missingId;
      }

      id = R.id.bottomNav;
      LinearLayout bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.commonImagevIEW;
      ImageView commonImagevIEW = ViewBindings.findChildViewById(rootView, id);
      if (commonImagevIEW == null) {
        break missingId;
      }

      id = R.id.generateBaby;
      RelativeLayout generateBaby = ViewBindings.findChildViewById(rootView, id);
      if (generateBaby == null) {
        break missingId;
      }

      id = R.id.generateBabyText;
      TextView generateBabyText = ViewBindings.findChildViewById(rootView, id);
      if (generateBabyText == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // main is not searched for, because findChildViewById never matches the root itself. The
      // root is cast instead. A non-RelativeLayout root throws ClassCastException here, after the
      // ten earlier lookups have already succeeded.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.proImageView;
      ImageView proImageView = ViewBindings.findChildViewById(rootView, id);
      if (proImageView == null) {
        break missingId;
      }

      id = R.id.resultImage;
      ConstraintLayout resultImage = ViewBindings.findChildViewById(rootView, id);
      if (resultImage == null) {
        break missingId;
      }

      id = R.id.selectFaceTxt;
      TextView selectFaceTxt = ViewBindings.findChildViewById(rootView, id);
      if (selectFaceTxt == null) {
        break missingId;
      }

      // The same root object fills both the private rootView and the public main field.
      return new ActivitySelectedBabyPreviewBinding((RelativeLayout) rootView, addFath, addMoth,
          backBabyInput, bottomLay, bottomNav, cardView, commonImagevIEW, generateBaby,
          generateBabyText, header, main, proImageView, resultImage, selectFaceTxt);
    }
    // Only reachable through a break. If cardView were absent, the message would end with
    // id/cardView, even if later views such as resultImage were also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
