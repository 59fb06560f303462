/*
 * Holds typed references to the views of the activity_select_gender layout. The inflate overloads
 * create that layout and pass its root to bind, which finds eleven required children by id and
 * gives them, along with the root, to the private constructor. The first child that cannot be
 * found makes bind throw, so no binding is ever built with a null field.
 */
package com.teldevan.ai.future.baby.generator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldevan.ai.future.baby.generator.R;

public final class ActivitySelectGenderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout catSelection;

  @NonNull
  public final LinearLayout femaleGender;

  @NonNull
  public final RadioButton femaleGenderRb;

  @NonNull
  public final ImageView genderBack;

  @NonNull
  public final TextView generatePack;

  @NonNull
  public final CardView goForAPIProcess;

  @NonNull
  public final TextView headingText;

  /**
   * Not searched for by id; bind uses the root view itself, so main and getRoot() are the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final LinearLayout maleGender;

  @NonNull
  public final RadioButton maleGenderRd;

  @NonNull
  public final LinearLayout otherGender;

  @NonNull
  public final RadioButton otherGenderRb;

  /**
   * Private, so the only path to an instance is bind, which checks every child first.
   */
  private ActivitySelectGenderBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout catSelection, @NonNull LinearLayout femaleGender,
      @NonNull RadioButton femaleGenderRb, @NonNull ImageView genderBack,
      @NonNull TextView generatePack, @NonNull CardView goForAPIProcess,
      @NonNull TextView headingText, @NonNull RelativeLayout main, @NonNull LinearLayout maleGender,
      @NonNull RadioButton maleGenderRd, @NonNull LinearLayout otherGender,
      @NonNull RadioButton otherGenderRb) {
    this.rootView = rootView;
    this.catSelection = catSelection;
    this.femaleGender = femaleGender;
    this.femaleGenderRb = femaleGenderRb;
    this.genderBack = genderBack;
    this.generatePack = generatePack;
    this.goForAPIProcess = goForAPIProcess;
    this.headingText = headingText;
    this.main = main;
    this.maleGender = maleGender;
    this.maleGenderRd = maleGenderRd;
    this.otherGender = otherGender;
    this.otherGenderRb = otherGenderRb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectGenderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout params apply and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflater returns the layout's own root, not the parent,
    // for bind to use; when attachToParent is true, the root is added separately below.
    View root = inflater.inflate(R.layout.activity_select_gender, parent, false);
    // If attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectGenderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // id is updated before each lookup so the catch-all error below reports the one that failed;
      // with catSelection and otherGenderRb both absent, only catSelection is named.
      id = R.id.catSelection;
      LinearLayout catSelection = ViewBindings.findChildViewById(rootView, id);
      if (catSelection == null) {
        break missingId;
      }

      id = R.id.femaleGender;
      LinearLayout femaleGender = ViewBindings.findChildViewById(rootView, id);
      if (femaleGender == null) {
        break missingId;
      }

      id = R.id.femaleGenderRb;
      RadioButton femaleGenderRb = ViewBindings.findChildViewById(rootView, id);
      if (femaleGenderRb == null) {
        break missingId;
      }

      id = R.id.genderBack;
      ImageView genderBack = ViewBindings.findChildViewById(rootView, id);
      if (genderBack == null) {
        break missingId;
      }

      id = R.id.generatePack;
      TextView generatePack = ViewBindings.findChildViewById(rootView, id);
      if (generatePack == null) {
        break missingId;
      }

      id = R.id.goForAPIProcess;
      CardView goForAPIProcess = ViewBindings.findChildViewById(rootView, id);
      if (goForAPIProcess == null) {
        break missingId;
      }

      // The resource is named heading_text while the field is headingText, so a failure here
      // reports the underscored resource name.
      id = R.id.heading_text;
      TextView headingText = ViewBindings.findChildViewById(rootView, id);
      if (headingText == null) {
        break missingId;
      }

      // If the passed view is not a RelativeLayout, this cast throws ClassCastException, not the
      // missing-view error.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.maleGender;
      LinearLayout maleGender = ViewBindings.findChildViewById(rootView, id);
      if (maleGender == null) {
        break missingId;
      }

      id = R.id.maleGenderRd;
      RadioButton maleGenderRd = ViewBindings.findChildViewById(rootView, id);
      if (maleGenderRd == null) {
        break missingId;
      }

      id = R.id.otherGender;
      LinearLayout otherGender = ViewBindings.findChildViewById(rootView, id);
      if (otherGender == null) {
        break missingId;
      }

      id = R.id.otherGenderRb;
      RadioButton otherGenderRb = ViewBindings.findChildViewById(rootView, id);
      if (otherGenderRb == null) {
        break missingId;
      }

      // Runs only after all eleven lookups return non-null; the root is cast again, so rootView
      // and main hold the same object.
      return new ActivitySelectGenderBinding((RelativeLayout) rootView, catSelection, femaleGender,
          femaleGenderRb, genderBack, generatePack, goForAPIProcess, headingText, main, maleGender,
          maleGenderRd, otherGender, otherGenderRb);
    }
    // Gives a readable name such as "com.teldevan.ai.future.baby.generator:id/catSelection"
    // in place of the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so a caller gets either a complete binding or an
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
