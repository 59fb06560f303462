/*
 * Gives typed access to the views of the face_pack_result_rec_item layout: a LinearLayout root
 * with three ImageViews, a nested LinearLayout, a CardView, a ProgressBar and a TextView. inflate
 * creates the view tree and passes it to bind, and bind can also wrap a tree created elsewhere.
 * bind finds the seven children one by one in a fixed order and throws a NullPointerException
 * naming the first one missing. When all seven are present, it returns an object whose public
 * fields point straight at those views, so no further lookup is needed.
 */
package com.teldevan.ai.future.baby.generator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldevan.ai.future.baby.generator.R;

public final class FacePackResultRecItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView adSymbol;

  @NonNull
  public final LinearLayout bottomRewardAdLay;

  @NonNull
  public final CardView facePackCardLay;

  @NonNull
  public final ImageView notGenImagesPro;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView purchasePackContetn;

  @NonNull
  public final ImageView thumbImageViewResultRc;

  /**
   * Reached only from bind, after every child has been found, so no argument here is null.
   */
  private FacePackResultRecItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView adSymbol, @NonNull LinearLayout bottomRewardAdLay,
      @NonNull CardView facePackCardLay, @NonNull ImageView notGenImagesPro,
      @NonNull ProgressBar progressBar, @NonNull TextView purchasePackContetn,
      @NonNull ImageView thumbImageViewResultRc) {
    this.rootView = rootView;
    this.adSymbol = adSymbol;
    this.bottomRewardAdLay = bottomRewardAdLay;
    this.facePackCardLay = facePackCardLay;
    this.notGenImagesPro = notGenImagesPro;
    this.progressBar = progressBar;
    this.purchasePackContetn = purchasePackContetn;
    this.thumbImageViewResultRc = thumbImageViewResultRc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FacePackResultRecItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FacePackResultRecItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for its layout params but never lets the inflater attach, so
    // attaching stays under the flag below.
    View root = inflater.inflate(R.layout.face_pack_result_rec_item, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FacePackResultRecItemBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.adSymbol;
      ImageView adSymbol = ViewBindings.findChildViewById(rootView, id);
      if (adSymbol == null) {
        break missingId;
      }

      id = R.id.bottomRewardAdLay;
      LinearLayout bottomRewardAdLay = ViewBindings.findChildViewById(rootView, id);
      if (bottomRewardAdLay == null) {
        break missingId;
      }

      id = R.id.facePackCardLay;
      CardView facePackCardLay = ViewBindings.findChildViewById(rootView, id);
      if (facePackCardLay == null) {
        break missingId;
      }

      // Field names are camel-cased from the IDs: not_gen_images_pro becomes notGenImagesPro,
      // progress_bar becomes progressBar, and thumb_image_view_result_rc becomes
      // thumbImageViewResultRc. IDs already in camel case, such as purchasePackContetn, keep their
      // spelling.
      id = R.id.not_gen_images_pro;
      ImageView notGenImagesPro = ViewBindings.findChildViewById(rootView, id);
      if (notGenImagesPro == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.purchasePackContetn;
      TextView purchasePackContetn = ViewBindings.findChildViewById(rootView, id);
      if (purchasePackContetn == null) {
        break missingId;
      }

      id = R.id.thumb_image_view_result_rc;
      ImageView thumbImageViewResultRc = ViewBindings.findChildViewById(rootView, id);
      if (thumbImageViewResultRc == null) {
        break missingId;
      }

      // Casting to LinearLayout fails with ClassCastException if the root passed to bind is some
      // other type.
      return new FacePackResultRecItemBinding((LinearLayout) rootView, adSymbol, bottomRewardAdLay,
          facePackCardLay, notGenImagesPro, progressBar, purchasePackContetn, thumbImageViewResultRc);
    }
    // If adSymbol and bottomRewardAdLay are found but facePackCardLay is not, id is
    // R.id.facePackCardLay at the break, and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
