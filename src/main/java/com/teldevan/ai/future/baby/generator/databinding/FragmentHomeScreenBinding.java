/*
 * Binds the home screen layout, whose root is a RelativeLayout, to typed references for each of
 * its required child views, so callers need no repeated lookups by ID. A binding is created in one
 * of two ways: inflate builds the layout and hands the inflated root to bind, or bind is called
 * directly on a root view that already exists. bind looks up every child in a fixed order and
 * calls the private constructor only when all of them are found. If a view is missing, the binding
 * fails immediately with a NullPointerException that names the first missing ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldevan.ai.future.baby.generator.R;

public final class FragmentHomeScreenBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as RelativeLayout rather
   * than as a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field below is final and set once in the constructor from a lookup that bind has
   * already checked against null, so none of them is null on a binding that exists.
   */
  @NonNull
  public final TextView aiBabyGenText;

  @NonNull
  public final ConstraintLayout babyGenNewCard;

  @NonNull
  public final LinearLayout babyGenTop;

  @NonNull
  public final TextView babyGenTxt;

  @NonNull
  public final LinearLayout babyTemplatesLayout;

  @NonNull
  public final RecyclerView babyTemplatesRecyclerview;

  @NonNull
  public final TextView birthday;

  @NonNull
  public final CardView celberityDOB;

  @NonNull
  public final CardView celebrityLayout;

  @NonNull
  public final LinearLayout celebrityTop;

  @NonNull
  public final TextView celebrityTxt;

  @NonNull
  public final LinearLayout faceSwapLayout;

  @NonNull
  public final RecyclerView faceSwapRecyclerview;

  @NonNull
  public final ConstraintLayout facedanceNewCard;

  @NonNull
  public final LinearLayout facedanceTop;

  @NonNull
  public final TextView facedanceTxt;

  @NonNull
  public final ImageView facedanceWebp;

  @NonNull
  public final LinearLayout faceswapTop;

  @NonNull
  public final TextView faceswapTxt;

  @NonNull
  public final ConstraintLayout findAgeNewCard;

  @NonNull
  public final LinearLayout findageTop;

  @NonNull
  public final TextView findageTxt;

  @NonNull
  public final TextView look;

  @NonNull
  public final CardView lookaLike;

  @NonNull
  public final LinearLayout lookalikeTop;

  @NonNull
  public final TextView looklikeTxt;

  @NonNull
  public final TextView moreBabyTemp;

  /**
   * Bound to the view whose ID is see_all; the field name and the ID differ, so search for see_all
   * when editing the layout.
   */
  @NonNull
  public final TextView seeAll;

  @NonNull
  public final ConstraintLayout timeMachineNewCard;

  /**
   * Private, so bind is the only way to create an instance; no binding exists with any reference
   * left unresolved.
   */
  private FragmentHomeScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView aiBabyGenText, @NonNull ConstraintLayout babyGenNewCard,
      @NonNull LinearLayout babyGenTop, @NonNull TextView babyGenTxt,
      @NonNull LinearLayout babyTemplatesLayout, @NonNull RecyclerView babyTemplatesRecyclerview,
      @NonNull TextView birthday, @NonNull CardView celberityDOB, @NonNull CardView celebrityLayout,
      @NonNull LinearLayout celebrityTop, @NonNull TextView celebrityTxt,
      @NonNull LinearLayout faceSwapLayout, @NonNull RecyclerView faceSwapRecyclerview,
      @NonNull ConstraintLayout facedanceNewCard, @NonNull LinearLayout facedanceTop,
      @NonNull TextView facedanceTxt, @NonNull ImageView facedanceWebp,
      @NonNull LinearLayout faceswapTop, @NonNull TextView faceswapTxt,
      @NonNull ConstraintLayout findAgeNewCard, @NonNull LinearLayout findageTop,
      @NonNull TextView findageTxt, @NonNull TextView look, @NonNull CardView lookaLike,
      @NonNull LinearLayout lookalikeTop, @NonNull TextView looklikeTxt,
      @NonNull TextView moreBabyTemp, @NonNull TextView seeAll,
      @NonNull ConstraintLayout timeMachineNewCard) {
    this.rootView = rootView;
    this.aiBabyGenText = aiBabyGenText;
    this.babyGenNewCard = babyGenNewCard;
    this.babyGenTop = babyGenTop;
    this.babyGenTxt = babyGenTxt;
    this.babyTemplatesLayout = babyTemplatesLayout;
    this.babyTemplatesRecyclerview = babyTemplatesRecyclerview;
    this.birthday = birthday;
    this.celberityDOB = celberityDOB;
    this.celebrityLayout = celebrityLayout;
    this.celebrityTop = celebrityTop;
    this.celebrityTxt = celebrityTxt;
    this.faceSwapLayout = faceSwapLayout;
    this.faceSwapRecyclerview = faceSwapRecyclerview;
    this.facedanceNewCard = facedanceNewCard;
    this.facedanceTop = facedanceTop;
    this.facedanceTxt = facedanceTxt;
    this.facedanceWebp = facedanceWebp;
    this.faceswapTop = faceswapTop;
    this.faceswapTxt = faceswapTxt;
    this.findAgeNewCard = findAgeNewCard;
    this.findageTop = findageTop;
    this.findageTxt = findageTxt;
    this.look = look;
    this.lookaLike = lookaLike;
    this.lookalikeTop = lookalikeTop;
    this.looklikeTxt = looklikeTxt;
    this.moreBabyTemp = moreBabyTemp;
    this.seeAll = seeAll;
    this.timeMachineNewCard = timeMachineNewCard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object that was passed to bind, cast to RelativeLayout there.
    return rootView;
  }

  @NonNull
  public static FragmentHomeScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to build layout params from, and the returned
    // root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params from the
    // parent while still returning the inflated root; passing true would make inflate return the
    // parent instead.
    View root = inflater.inflate(R.layout.fragment_home_screen, parent, false);
    // Passing true requires a non-null parent, because the root is added with parent.addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation finishes before lookup, so a layout that lacks a required ID fails here in bind,
    // not inside the inflater.
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout that holds every ID looked up below; a missing ID and a
   * wrong root type each end in an exception, not a null result.
   */
  @NonNull
  public static FragmentHomeScreenBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // of the block so its ID can be reported.
    int id;
    // Success leaves this labeled block only through the return at its end, so the code after the
    // block runs only after a break.
    missingId: {
      // id is set before each lookup, so after a break it still holds the failing ID; for example,
      // if babyGenTop is absent, the first two lookups succeed, id becomes R.id.babyGenTop, and
      // the break reports that ID.
      id = R.id.aiBabyGenText;
      TextView aiBabyGenText = ViewBindings.findChildViewById(rootView, id);
      if (aiBabyGenText == null) {
        break missingId;
      }

      id = R.id.babyGenNewCard;
      ConstraintLayout babyGenNewCard = ViewBindings.findChildViewById(rootView, id);
      if (babyGenNewCard == null) {
        break missingId;
      }

      id = R.id.babyGenTop;
      LinearLayout babyGenTop = ViewBindings.findChildViewById(rootView, id);
      if (babyGenTop == null) {
        break missingId;
      }

      id = R.id.babyGenTxt;
      TextView babyGenTxt = ViewBindings.findChildViewById(rootView, id);
      if (babyGenTxt == null) {
        break missingId;
      }

      id = R.id.babyTemplatesLayout;
      LinearLayout babyTemplatesLayout = ViewBindings.findChildViewById(rootView, id);
      if (babyTemplatesLayout == null) {
        break missingId;
      }

      id = R.id.babyTemplatesRecyclerview;
      RecyclerView babyTemplatesRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (babyTemplatesRecyclerview == null) {
        break missingId;
      }

      id = R.id.birthday;
      TextView birthday = ViewBindings.findChildViewById(rootView, id);
      if (birthday == null) {
        break missingId;
      }

      id = R.id.celberityDOB;
      CardView celberityDOB = ViewBindings.findChildViewById(rootView, id);
      if (celberityDOB == null) {
        break missingId;
      }

      id = R.id.celebrityLayout;
      CardView celebrityLayout = ViewBindings.findChildViewById(rootView, id);
      if (celebrityLayout == null) {
        break missingId;
      }

      id = R.id.celebrityTop;
      LinearLayout celebrityTop = ViewBindings.findChildViewById(rootView, id);
      if (celebrityTop == null) {
        break missingId;
      }

      id = R.id.celebrityTxt;
      TextView celebrityTxt = ViewBindings.findChildViewById(rootView, id);
      if (celebrityTxt == null) {
        break missingId;
      }

      id = R.id.faceSwapLayout;
      LinearLayout faceSwapLayout = ViewBindings.findChildViewById(rootView, id);
      if (faceSwapLayout == null) {
        break missingId;
      }

      id = R.id.faceSwapRecyclerview;
      RecyclerView faceSwapRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (faceSwapRecyclerview == null) {
        break missingId;
      }

      id = R.id.facedanceNewCard;
      ConstraintLayout facedanceNewCard = ViewBindings.findChildViewById(rootView, id);
      if (facedanceNewCard == null) {
        break missingId;
      }

      id = R.id.facedanceTop;
      LinearLayout facedanceTop = ViewBindings.findChildViewById(rootView, id);
      if (facedanceTop == null) {
        break missingId;
      }

      id = R.id.facedanceTxt;
      TextView facedanceTxt = ViewBindings.findChildViewById(rootView, id);
      if (facedanceTxt == null) {
        break missingId;
      }

      id = R.id.facedanceWebp;
      ImageView facedanceWebp = ViewBindings.findChildViewById(rootView, id);
      if (facedanceWebp == null) {
        break missingId;
      }

      id = R.id.faceswapTop;
      LinearLayout faceswapTop = ViewBindings.findChildViewById(rootView, id);
      if (faceswapTop == null) {
        break missingId;
      }

      id = R.id.faceswapTxt;
      TextView faceswapTxt = ViewBindings.findChildViewById(rootView, id);
      if (faceswapTxt == null) {
        break missingId;
      }

      id = R.id.findAgeNewCard;
      ConstraintLayout findAgeNewCard = ViewBindings.findChildViewById(rootView, id);
      if (findAgeNewCard == null) {
        break missingId;
      }

      id = R.id.findageTop;
      LinearLayout findageTop = ViewBindings.findChildViewById(rootView, id);
      if (findageTop == null) {
        break missingId;
      }

      id = R.id.findageTxt;
      TextView findageTxt = ViewBindings.findChildViewById(rootView, id);
      if (findageTxt == null) {
        break missingId;
      }

      id = R.id.look;
      TextView look = ViewBindings.findChildViewById(rootView, id);
      if (look == null) {
        break missingId;
      }

      id = R.id.lookaLike;
      CardView lookaLike = ViewBindings.findChildViewById(rootView, id);
      if (lookaLike == null) {
        break missingId;
      }

      id = R.id.lookalikeTop;
      LinearLayout lookalikeTop = ViewBindings.findChildViewById(rootView, id);
      if (lookalikeTop == null) {
        break missingId;
      }

      id = R.id.looklikeTxt;
      TextView looklikeTxt = ViewBindings.findChildViewById(rootView, id);
      if (looklikeTxt == null) {
        break missingId;
      }

      id = R.id.moreBabyTemp;
      TextView moreBabyTemp = ViewBindings.findChildViewById(rootView, id);
      if (moreBabyTemp == null) {
        break missingId;
      }

      // The ID resource is see_all even though the local variable and the field are named seeAll.
      id = R.id.see_all;
      TextView seeAll = ViewBindings.findChildViewById(rootView, id);
      if (seeAll == null) {
        break missingId;
      }

      id = R.id.timeMachineNewCard;
      ConstraintLayout timeMachineNewCard = ViewBindings.findChildViewById(rootView, id);
      if (timeMachineNewCard == null) {
        break missingId;
      }

      // The cast to RelativeLayout comes after all lookups have succeeded, so a root of another
      // type throws ClassCastException only when every child was found.
      return new FragmentHomeScreenBinding((RelativeLayout) rootView, aiBabyGenText,
          babyGenNewCard, babyGenTop, babyGenTxt, babyTemplatesLayout, babyTemplatesRecyclerview,
          birthday, celberityDOB, celebrityLayout, celebrityTop, celebrityTxt, faceSwapLayout,
          faceSwapRecyclerview, facedanceNewCard, facedanceTop, facedanceTxt, facedanceWebp,
          faceswapTop, faceswapTxt, findAgeNewCard, findageTop, findageTxt, look, lookaLike,
          lookalikeTop, looklikeTxt, moreBabyTemp, seeAll, timeMachineNewCard);
    }
    // getResourceName gives the full resource name in package:type/entry form, for example an
    // entry under id such as birthday, which makes the error message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means inflate also propagates this exception, because it returns the result of
    // bind directly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
