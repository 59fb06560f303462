/*
 * Wraps the view tree of the activity_common_preview layout in one object that holds typed
 * references to the root and nineteen public view fields, one of which (main) is the root itself.
 * The two inflate overloads build the tree from the layout resource and pass it to bind. bind
 * looks up the other eighteen views by id in a fixed order and calls the private constructor only
 * when every lookup succeeds. At the first gap it throws a NullPointerException naming that id, so
 * a caller gets either a fully filled binding or none. All fields are final and set once, so they
 * stay tied to the one tree they came from.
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

public final class ActivityCommonPreviewBinding implements ViewBinding {
  /**
   * Holds the same object as main; it is kept separately so getRoot can return it with its
   * RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backBabyInput;

  @NonNull
  public final LinearLayout bottomCard;

  @NonNull
  public final CardView cardPhoto1;

  @NonNull
  public final CardView cardPhoto2;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView changePositionPhoto;

  @NonNull
  public final ImageView commonImagevIEW;

  @NonNull
  public final ImageView coupleImageView1;

  @NonNull
  public final ImageView coupleImageView2;

  @NonNull
  public final LinearLayout coupleLayout;

  @NonNull
  public final TextView generateCOuple;

  @NonNull
  public final RelativeLayout header;

  /**
   * main is never looked up by id: bind fills it by casting the root view, so it can never be the
   * id reported missing.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final ImageView photo1;

  @NonNull
  public final ConstraintLayout photo1Lay;

  @NonNull
  public final ConstraintLayout resultImage;

  @NonNull
  public final ImageView swapPostionCouple;

  @NonNull
  public final ImageView temp1Face;

  @NonNull
  public final ImageView temp2Face;

  /**
   * Private, so bind is the only way to get an instance; by the time this runs, every argument has
   * passed a null check in bind or is the root itself.
   */
  private ActivityCommonPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backBabyInput, @NonNull LinearLayout bottomCard,
      @NonNull CardView cardPhoto1, @NonNull CardView cardPhoto2, @NonNull CardView cardView,
      @NonNull ImageView changePositionPhoto, @NonNull ImageView commonImagevIEW,
      @NonNull ImageView coupleImageView1, @NonNull ImageView coupleImageView2,
      @NonNull LinearLayout coupleLayout, @NonNull TextView generateCOuple,
      @NonNull RelativeLayout header, @NonNull RelativeLayout main, @NonNull ImageView photo1,
      @NonNull ConstraintLayout photo1Lay, @NonNull ConstraintLayout resultImage,
      @NonNull ImageView swapPostionCouple, @NonNull ImageView temp1Face,
      @NonNull ImageView temp2Face) {
    this.rootView = rootView;
    this.backBabyInput = backBabyInput;
    this.bottomCard = bottomCard;
    this.cardPhoto1 = cardPhoto1;
    this.cardPhoto2 = cardPhoto2;
    this.cardView = cardView;
    this.changePositionPhoto = changePositionPhoto;
    this.commonImagevIEW = commonImagevIEW;
    this.coupleImageView1 = coupleImageView1;
    this.coupleImageView2 = coupleImageView2;
    this.coupleLayout = coupleLayout;
    this.generateCOuple = generateCOuple;
    this.header = header;
    this.main = main;
    this.photo1 = photo1;
    this.photo1Lay = photo1Lay;
    this.resultImage = resultImage;
    this.swapPostionCouple = swapPostionCouple;
    this.temp1Face = temp1Face;
    this.temp2Face = temp2Face;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Every other field is a descendant of this view, except main, which is this same view.
    return rootView;
  }

  @NonNull
  public static ActivityCommonPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root takes no layout params from a parent and is not attached; the
    // caller must place it in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the layout's own root rather than
    // parent, which is the view bind needs; parent, when given, still supplies layout params for
    // that root.
    View root = inflater.inflate(R.layout.activity_common_preview, parent, false);
    // Attaching happens here, after inflation; parent is dereferenced only on this path, so a true
    // flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks the fresh tree at once, so a layout without a required id fails here, before the
    // caller ever holds a binding.
    return bind(root);
  }

  @NonNull
  public static ActivityCommonPreviewBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      // Lookups run in this order, and the first missing id is the one reported: with cardPhoto2
      // and header both absent, the message names cardPhoto2.
      id = R.id.backBabyInput;
      // findChildViewById returns null when no descendant has the id; its generic result is cast
      // to the declared type, so a view of another class under this id throws ClassCastException
      // instead of being reported missing.
      ImageView backBabyInput = ViewBindings.findChildViewById(rootView, id);
      if (backBabyInput == null) {
        break missingId;
      }

      id = R.id.bottomCard;
      LinearLayout bottomCard = ViewBindings.findChildViewById(rootView, id);
      if (bottomCard == null) {
        break missingId;
      }

      id = R.id.cardPhoto1;
      CardView cardPhoto1 = ViewBindings.findChildViewById(rootView, id);
      if (cardPhoto1 == null) {
        break missingId;
      }

      id = R.id.cardPhoto2;
      CardView cardPhoto2 = ViewBindings.findChildViewById(rootView, id);
      if (cardPhoto2 == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.changePositionPhoto;
      ImageView changePositionPhoto = ViewBindings.findChildViewById(rootView, id);
      if (changePositionPhoto == null) {
        break missingId;
      }

      id = R.id.commonImagevIEW;
      ImageView commonImagevIEW = ViewBindings.findChildViewById(rootView, id);
      if (commonImagevIEW == null) {
        break missingId;
      }

      id = R.id.coupleImageView1;
      ImageView coupleImageView1 = ViewBindings.findChildViewById(rootView, id);
      if (coupleImageView1 == null) {
        break missingId;
      }

      id = R.id.coupleImageView2;
      ImageView coupleImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (coupleImageView2 == null) {
        break missingId;
      }

      id = R.id.coupleLayout;
      LinearLayout coupleLayout = ViewBindings.findChildViewById(rootView, id);
      if (coupleLayout == null) {
        break missingId;
      }

      id = R.id.generateCOuple;
      TextView generateCOuple = ViewBindings.findChildViewById(rootView, id);
      if (generateCOuple == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so id is not updated here; a root that is not a
      // RelativeLayout throws ClassCastException at this point.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.photo1;
      ImageView photo1 = ViewBindings.findChildViewById(rootView, id);
      if (photo1 == null) {
        break missingId;
      }

      id = R.id.photo1Lay;
      ConstraintLayout photo1Lay = ViewBindings.findChildViewById(rootView, id);
      if (photo1Lay == null) {
        break missingId;
      }

      id = R.id.resultImage;
      ConstraintLayout resultImage = ViewBindings.findChildViewById(rootView, id);
      if (resultImage == null) {
        break missingId;
      }

      id = R.id.swapPostionCouple;
      ImageView swapPostionCouple = ViewBindings.findChildViewById(rootView, id);
      if (swapPostionCouple == null) {
        break missingId;
      }

      // The resource id is temp1_face with an underscore, while the field drops it, so a search of
      // the layout for the field name will not find it.
      id = R.id.temp1_face;
      ImageView temp1Face = ViewBindings.findChildViewById(rootView, id);
      if (temp1Face == null) {
        break missingId;
      }

      id = R.id.temp2_face;
      ImageView temp2Face = ViewBindings.findChildViewById(rootView, id);
      if (temp2Face == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the root is cast again for the rootView
      // field, which ends up as the same object as main.
      return new ActivityCommonPreviewBinding((RelativeLayout) rootView, backBabyInput, bottomCard,
          cardPhoto1, cardPhoto2, cardView, changePositionPhoto, commonImagevIEW, coupleImageView1,
          coupleImageView2, coupleLayout, generateCOuple, header, main, photo1, photo1Lay,
          resultImage, swapPostionCouple, temp1Face, temp2Face);
    }
    // Runs only after a break, when id still holds the last id tried, which is the missing one;
    // getResourceName turns it into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
