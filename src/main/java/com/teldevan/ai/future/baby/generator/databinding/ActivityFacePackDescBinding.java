/*
 * Binds the activity_face_pack_desc layout to typed fields: image views, text views, a card, an
 * inner RelativeLayout and the RelativeLayout root. The inflate overloads create the tree and pass
 * its root to bind. bind looks up each required id in declaration order and throws naming the
 * first absent one. The private constructor then stores each view once, so a binding always points
 * at the same views.
 */
package com.teldevan.ai.future.baby.generator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldevan.ai.future.baby.generator.R;

public final class ActivityFacePackDescBinding implements ViewBinding {
  /**
   * Same object as main; getRoot returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backFacePacjAct;

  @NonNull
  public final RelativeLayout bottomSheetFacePack;

  @NonNull
  public final TextView catDesc;

  @NonNull
  public final TextView generatePack;

  @NonNull
  public final CardView generatePackCardView;

  /**
   * The root cast to RelativeLayout rather than a looked-up child, so it is never reported as
   * missing.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final TextView packCatName;

  @NonNull
  public final ImageView packDeatilsImage;

  @NonNull
  public final ImageView selectedImage;

  /**
   * Private, so instances come only from bind once every lookup has returned non-null.
   */
  private ActivityFacePackDescBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backFacePacjAct, @NonNull RelativeLayout bottomSheetFacePack,
      @NonNull TextView catDesc, @NonNull TextView generatePack,
      @NonNull CardView generatePackCardView, @NonNull RelativeLayout main,
      @NonNull TextView packCatName, @NonNull ImageView packDeatilsImage,
      @NonNull ImageView selectedImage) {
    this.rootView = rootView;
    this.backFacePacjAct = backFacePacjAct;
    this.bottomSheetFacePack = bottomSheetFacePack;
    this.catDesc = catDesc;
    this.generatePack = generatePack;
    this.generatePackCardView = generatePackCardView;
    this.main = main;
    this.packCatName = packCatName;
    this.packDeatilsImage = packDeatilsImage;
    this.selectedImage = selectedImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFacePackDescBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFacePackDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root instead of the parent; the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_face_pack_desc, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFacePackDescBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if backFacePacjAct, bottomSheetFacePack and catDesc are found but generatePack is
    // absent, id is R.id.generatePack at the break and the later lookups do not run.
    missingId: {
      id = R.id.backFacePacjAct;
      ImageView backFacePacjAct = ViewBindings.findChildViewById(rootView, id);
      if (backFacePacjAct == null) {
        break missingId;
      }

      id = R.id.bottomSheetFacePack;
      RelativeLayout bottomSheetFacePack = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetFacePack == null) {
        break missingId;
      }

      id = R.id.catDesc;
      TextView catDesc = ViewBindings.findChildViewById(rootView, id);
      if (catDesc == null) {
        break missingId;
      }

      id = R.id.generatePack;
      TextView generatePack = ViewBindings.findChildViewById(rootView, id);
      if (generatePack == null) {
        break missingId;
      }

      id = R.id.generatePackCardView;
      CardView generatePackCardView = ViewBindings.findChildViewById(rootView, id);
      if (generatePackCardView == null) {
        break missingId;
      }

      // No lookup here, so this step cannot break out, but a root that is not a RelativeLayout
      // throws ClassCastException.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.packCatName;
      TextView packCatName = ViewBindings.findChildViewById(rootView, id);
      if (packCatName == null) {
        break missingId;
      }

      id = R.id.packDeatilsImage;
      ImageView packDeatilsImage = ViewBindings.findChildViewById(rootView, id);
      if (packDeatilsImage == null) {
        break missingId;
      }

      id = R.id.selectedImage;
      ImageView selectedImage = ViewBindings.findChildViewById(rootView, id);
      if (selectedImage == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; root and main refer to the same object.
      return new ActivityFacePackDescBinding((RelativeLayout) rootView, backFacePacjAct,
          bottomSheetFacePack, catDesc, generatePack, generatePackCardView, main, packCatName,
          packDeatilsImage, selectedImage);
    }
    // Uses the id left by the failed lookup, so the error names the view that the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
