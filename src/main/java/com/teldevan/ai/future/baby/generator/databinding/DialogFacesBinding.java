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

public final class DialogFacesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeFilterDialog;

  @NonNull
  public final ImageView face1;

  /**
   * Unlike the face image views around it, face11 is a CardView. It is bound from the ID face1_1,
   * because field names drop underscores and capitalise the following letter, just as
   * face2_1_img_tick becomes face21ImgTick in bind.
   */
  @NonNull
  public final CardView face11;

  @NonNull
  public final ImageView face21;

  @NonNull
  public final ImageView face21ImgTick;

  @NonNull
  public final ImageView face22;

  @NonNull
  public final ImageView face22ImgTick;

  @NonNull
  public final ImageView face2Border1;

  @NonNull
  public final ImageView face2Border2;

  @NonNull
  public final LinearLayout face2LinearL;

  @NonNull
  public final ImageView face31;

  @NonNull
  public final ImageView face31ImgTick;

  @NonNull
  public final CardView face31RelLayout;

  @NonNull
  public final ImageView face32;

  @NonNull
  public final ImageView face32ImgTick;

  @NonNull
  public final ImageView face33;

  @NonNull
  public final ImageView face33ImgTick;

  @NonNull
  public final ImageView face34;

  @NonNull
  public final ImageView face34ImgTick;

  @NonNull
  public final ImageView face3Border1;

  @NonNull
  public final ImageView face3Border3;

  /**
   * face3Border32 comes from the ID face3_border_3_2, so it is a separate view from face3Border3
   * (face3_border_3), even though the names differ only in a trailing digit.
   */
  @NonNull
  public final ImageView face3Border32;

  @NonNull
  public final ImageView face3Border4;

  @NonNull
  public final LinearLayout face3LinearLay;

  @NonNull
  public final TextView tryAnotherImage;

  @NonNull
  public final TextView unlimitedAccessText;

  /**
   * Stores references only and performs no lookups. Because it is private, bind is the only way to
   * get an instance, and that is what guarantees every field is non-null.
   */
  private DialogFacesBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeFilterDialog,
      @NonNull ImageView face1, @NonNull CardView face11, @NonNull ImageView face21,
      @NonNull ImageView face21ImgTick, @NonNull ImageView face22,
      @NonNull ImageView face22ImgTick, @NonNull ImageView face2Border1,
      @NonNull ImageView face2Border2, @NonNull LinearLayout face2LinearL,
      @NonNull ImageView face31, @NonNull ImageView face31ImgTick, @NonNull CardView face31RelLayout,
      @NonNull ImageView face32, @NonNull ImageView face32ImgTick, @NonNull ImageView face33,
      @NonNull ImageView face33ImgTick, @NonNull ImageView face34, @NonNull ImageView face34ImgTick,
      @NonNull ImageView face3Border1, @NonNull ImageView face3Border3,
      @NonNull ImageView face3Border32, @NonNull ImageView face3Border4,
      @NonNull LinearLayout face3LinearLay, @NonNull TextView tryAnotherImage,
      @NonNull TextView unlimitedAccessText) {
    this.rootView = rootView;
    this.closeFilterDialog = closeFilterDialog;
    this.face1 = face1;
    this.face11 = face11;
    this.face21 = face21;
    this.face21ImgTick = face21ImgTick;
    this.face22 = face22;
    this.face22ImgTick = face22ImgTick;
    this.face2Border1 = face2Border1;
    this.face2Border2 = face2Border2;
    this.face2LinearL = face2LinearL;
    this.face31 = face31;
    this.face31ImgTick = face31ImgTick;
    this.face31RelLayout = face31RelLayout;
    this.face32 = face32;
    this.face32ImgTick = face32ImgTick;
    this.face33 = face33;
    this.face33ImgTick = face33ImgTick;
    this.face34 = face34;
    this.face34ImgTick = face34ImgTick;
    this.face3Border1 = face3Border1;
    this.face3Border3 = face3Border3;
    this.face3Border32 = face3Border32;
    this.face3Border4 = face3Border4;
    this.face3LinearLay = face3LinearLay;
    this.tryAnotherImage = tryAnotherImage;
    this.unlimitedAccessText = unlimitedAccessText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no parent LayoutParams to build from, so the root's layout_
   * attributes are not applied until the view is added to a container that supplies them.
   */
  @NonNull
  public static DialogFacesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the inflater create fitting LayoutParams for
    // the root without adding it. addView then attaches it only when asked, so both paths share
    // the same bind call.
    View root = inflater.inflate(R.layout.dialog_faces, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFacesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // Lookups run in the order written, so when several IDs are absent only the first in this
      // sequence is reported and the rest are never searched.
      id = R.id.closeFilterDialog;
      // findChildViewById is generic and the declared ImageView type causes an implicit cast at
      // this assignment. A view of another class under this ID therefore throws ClassCastException
      // rather than the missing-view exception.
      ImageView closeFilterDialog = ViewBindings.findChildViewById(rootView, id);
      if (closeFilterDialog == null) {
        break missingId;
      }

      id = R.id.face1;
      ImageView face1 = ViewBindings.findChildViewById(rootView, id);
      if (face1 == null) {
        break missingId;
      }

      id = R.id.face1_1;
      CardView face11 = ViewBindings.findChildViewById(rootView, id);
      if (face11 == null) {
        break missingId;
      }

      id = R.id.face2_1;
      ImageView face21 = ViewBindings.findChildViewById(rootView, id);
      if (face21 == null) {
        break missingId;
      }

      id = R.id.face2_1_img_tick;
      ImageView face21ImgTick = ViewBindings.findChildViewById(rootView, id);
      if (face21ImgTick == null) {
        break missingId;
      }

      id = R.id.face2_2;
      ImageView face22 = ViewBindings.findChildViewById(rootView, id);
      if (face22 == null) {
        break missingId;
      }

      id = R.id.face2_2_img_tick;
      ImageView face22ImgTick = ViewBindings.findChildViewById(rootView, id);
      if (face22ImgTick == null) {
        break missingId;
      }

      id = R.id.face2_border_1;
      ImageView face2Border1 = ViewBindings.findChildViewById(rootView, id);
      if (face2Border1 == null) {
        break missingId;
      }

      id = R.id.face2_border_2;
      ImageView face2Border2 = ViewBindings.findChildViewById(rootView, id);
      if (face2Border2 == null) {
        break missingId;
      }

      id = R.id.face2LinearL;
      LinearLayout face2LinearL = ViewBindings.findChildViewById(rootView, id);
      if (face2LinearL == null) {
        break missingId;
      }

      id = R.id.face3_1;
      ImageView face31 = ViewBindings.findChildViewById(rootView, id);
      if (face31 == null) {
        break missingId;
      }

      id = R.id.face3_1_img_tick;
      ImageView face31ImgTick = ViewBindings.findChildViewById(rootView, id);
      if (face31ImgTick == null) {
        break missingId;
      }

      id = R.id.face3_1_rel_layout;
      CardView face31RelLayout = ViewBindings.findChildViewById(rootView, id);
      if (face31RelLayout == null) {
        break missingId;
      }

      id = R.id.face3_2;
      ImageView face32 = ViewBindings.findChildViewById(rootView, id);
      if (face32 == null) {
        break missingId;
      }

      id = R.id.face3_2_img_tick;
      ImageView face32ImgTick = ViewBindings.findChildViewById(rootView, id);
      if (face32ImgTick == null) {
        break missingId;
      }

      id = R.id.face3_3;
      ImageView face33 = ViewBindings.findChildViewById(rootView, id);
      if (face33 == null) {
        break missingId;
      }

      id = R.id.face3_3_img_tick;
      ImageView face33ImgTick = ViewBindings.findChildViewById(rootView, id);
      if (face33ImgTick == null) {
        break missingId;
      }

      id = R.id.face3_4;
      ImageView face34 = ViewBindings.findChildViewById(rootView, id);
      if (face34 == null) {
        break missingId;
      }

      id = R.id.face3_4_img_tick;
      ImageView face34ImgTick = ViewBindings.findChildViewById(rootView, id);
      if (face34ImgTick == null) {
        break missingId;
      }

      id = R.id.face3_border_1;
      ImageView face3Border1 = ViewBindings.findChildViewById(rootView, id);
      if (face3Border1 == null) {
        break missingId;
      }

      id = R.id.face3_border_3;
      ImageView face3Border3 = ViewBindings.findChildViewById(rootView, id);
      if (face3Border3 == null) {
        break missingId;
      }

      id = R.id.face3_border_3_2;
      ImageView face3Border32 = ViewBindings.findChildViewById(rootView, id);
      if (face3Border32 == null) {
        break missingId;
      }

      id = R.id.face3_border_4;
      ImageView face3Border4 = ViewBindings.findChildViewById(rootView, id);
      if (face3Border4 == null) {
        break missingId;
      }

      id = R.id.face3LinearLay;
      LinearLayout face3LinearLay = ViewBindings.findChildViewById(rootView, id);
      if (face3LinearLay == null) {
        break missingId;
      }

      id = R.id.tryAnotherImage;
      TextView tryAnotherImage = ViewBindings.findChildViewById(rootView, id);
      if (tryAnotherImage == null) {
        break missingId;
      }

      id = R.id.unlimitedAccessText;
      TextView unlimitedAccessText = ViewBindings.findChildViewById(rootView, id);
      if (unlimitedAccessText == null) {
        break missingId;
      }

      // Reached only when all 26 lookups succeeded. Arguments must follow the constructor's
      // parameter order, and because many share the type ImageView, swapping two of them would
      // still compile but bind the wrong view to a field.
      return new DialogFacesBinding((LinearLayout) rootView, closeFilterDialog, face1, face11,
          face21, face21ImgTick, face22, face22ImgTick, face2Border1, face2Border2, face2LinearL,
          face31, face31ImgTick, face31RelLayout, face32, face32ImgTick, face33, face33ImgTick,
          face34, face34ImgTick, face3Border1, face3Border3, face3Border32, face3Border4,
          face3LinearLay, tryAnotherImage, unlimitedAccessText);
    }
    // Reached only through a break. For example, if face3_2 is absent, id was last set to
    // R.id.face3_2 and the message ends with its resource name, while face3_2_img_tick and every
    // later ID were never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
