/*
 * Wraps the view tree of R.layout.activity_premium in an object whose public final fields point
 * straight at its child views, so callers reach them without repeated lookups. Control flows one
 * way: either inflate overload inflates the layout, optionally attaches it, then hands the root to
 * bind. bind resolves each child by ID and only then calls the private constructor, which stores
 * the references unchanged. The object therefore exists only when every required view was found,
 * and it keeps no state beyond these references.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldevan.ai.future.baby.generator.R;

/**
 * Once built, an instance never changes, because every field is final and is set exactly once in
 * the constructor. Callers change the screen through the referenced views, never through this
 * holder.
 */
public final class ActivityPremiumBinding implements ViewBinding {
  /**
   * The root is kept private and handed out through getRoot(). Its declared type makes it a
   * requirement that the layout's top-level element is a RelativeLayout, since bind casts to that
   * type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView appText;

  @NonNull
  public final LinearLayout belowDetails;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView cancelTxt;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout contests;

  @NonNull
  public final CardView continueCard;

  @NonNull
  public final TextView continueSubcription;

  @NonNull
  public final TextView fea1;

  @NonNull
  public final TextView fea10;

  @NonNull
  public final TextView fea11;

  @NonNull
  public final TextView fea2;

  @NonNull
  public final TextView fea3;

  /**
   * Refers to the very same object as rootView: bind takes it from the root by casting rather than
   * by an ID lookup, so main and getRoot() always return one instance.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final RadioButton monthRB;

  @NonNull
  public final TextView monthly;

  @NonNull
  public final RelativeLayout monthlyLay;

  @NonNull
  public final TextView perMonth;

  @NonNull
  public final TextView perWeek;

  @NonNull
  public final TextView perYear;

  @NonNull
  public final TextView ppolicy;

  @NonNull
  public final RelativeLayout premiumMonthSelLay;

  @NonNull
  public final RelativeLayout premiumWeeklySelLay;

  @NonNull
  public final RelativeLayout premiumYearlySelLay;

  @NonNull
  public final TextView proRestore;

  @NonNull
  public final ConstraintLayout resultImage;

  @NonNull
  public final RelativeLayout selection;

  @NonNull
  public final LinearLayout subSelection;

  @NonNull
  public final TextView terms;

  @NonNull
  public final RadioButton weekRB;

  @NonNull
  public final TextView yearLy;

  @NonNull
  public final TextView yearPerweek;

  @NonNull
  public final RadioButton yearRB;

  @NonNull
  public final TextView yearly;

  private ActivityPremiumBinding(@NonNull RelativeLayout rootView, @NonNull TextView appText,
      @NonNull LinearLayout belowDetails, @NonNull LinearLayout bottomLayout,
      @NonNull TextView cancelTxt, @NonNull CardView cardView, @NonNull ImageView close,
      @NonNull LinearLayout contests, @NonNull CardView continueCard,
      @NonNull TextView continueSubcription, @NonNull TextView fea1, @NonNull TextView fea10,
      @NonNull TextView fea11, @NonNull TextView fea2, @NonNull TextView fea3,
      @NonNull RelativeLayout main, @NonNull RadioButton monthRB, @NonNull TextView monthly,
      @NonNull RelativeLayout monthlyLay, @NonNull TextView perMonth, @NonNull TextView perWeek,
      @NonNull TextView perYear, @NonNull TextView ppolicy,
      @NonNull RelativeLayout premiumMonthSelLay, @NonNull RelativeLayout premiumWeeklySelLay,
      @NonNull RelativeLayout premiumYearlySelLay, @NonNull TextView proRestore,
      @NonNull ConstraintLayout resultImage, @NonNull RelativeLayout selection,
      @NonNull LinearLayout subSelection, @NonNull TextView terms, @NonNull RadioButton weekRB,
      @NonNull TextView yearLy, @NonNull TextView yearPerweek, @NonNull RadioButton yearRB,
      @NonNull TextView yearly) {
    this.rootView = rootView;
    this.appText = appText;
    this.belowDetails = belowDetails;
    this.bottomLayout = bottomLayout;
    this.cancelTxt = cancelTxt;
    this.cardView = cardView;
    this.close = close;
    this.contests = contests;
    this.continueCard = continueCard;
    this.continueSubcription = continueSubcription;
    this.fea1 = fea1;
    this.fea10 = fea10;
    this.fea11 = fea11;
    this.fea2 = fea2;
    this.fea3 = fea3;
    this.main = main;
    this.monthRB = monthRB;
    this.monthly = monthly;
    this.monthlyLay = monthlyLay;
    this.perMonth = perMonth;
    this.perWeek = perWeek;
    this.perYear = perYear;
    this.ppolicy = ppolicy;
    this.premiumMonthSelLay = premiumMonthSelLay;
    this.premiumWeeklySelLay = premiumWeeklySelLay;
    this.premiumYearlySelLay = premiumYearlySelLay;
    this.proRestore = proRestore;
    this.resultImage = resultImage;
    this.selection = selection;
    this.subSelection = subSelection;
    this.terms = terms;
    this.weekRB = weekRB;
    this.yearLy = yearLy;
    this.yearPerweek = yearPerweek;
    this.yearRB = yearRB;
    this.yearly = yearly;
  }

  /**
   * Fulfils the ViewBinding contract by returning the stored root, typed as RelativeLayout so
   * callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the returned tree stands alone. With no
   * parent, the inflater cannot build LayoutParams for the root, so its layout_ attributes take
   * effect only once a container adds it.
   */
  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * view. When it is false, parent may be null or be used only to size the root.
   */
  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always requesting no attachment lets LayoutInflater create LayoutParams
    // suited to that parent. Inflating without attaching also makes inflate return the layout's
    // own root rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.activity_premium, parent, false);
    // Attaching is done by hand after inflation, so the same root can be returned and bound
    // whether or not it was added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated tree whose root is a RelativeLayout, for example one set by a
   * framework or inflated elsewhere. It returns a complete holder or throws; it never returns a
   * partly filled one.
   */
  @NonNull
  public static ActivityPremiumBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // id is assigned before each lookup and left unchanged on break, so the code after the block
    // sees exactly the ID that failed. Checks run in a fixed order and stop at the first miss: if
    // both close and yearly were absent, only close would be reported.
    missingId: {
      id = R.id.appText;
      // ViewBindings.findChildViewById searches below rootView and returns null when no view has
      // this ID. The result is cast to the declared type, so a view with the right ID but another
      // class fails with a cast error rather than a missing-view error.
      TextView appText = ViewBindings.findChildViewById(rootView, id);
      if (appText == null) {
        break missingId;
      }

      id = R.id.below_details;
      LinearLayout belowDetails = ViewBindings.findChildViewById(rootView, id);
      if (belowDetails == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.cancel_txt;
      TextView cancelTxt = ViewBindings.findChildViewById(rootView, id);
      if (cancelTxt == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.contests;
      LinearLayout contests = ViewBindings.findChildViewById(rootView, id);
      if (contests == null) {
        break missingId;
      }

      id = R.id.continue_card;
      CardView continueCard = ViewBindings.findChildViewById(rootView, id);
      if (continueCard == null) {
        break missingId;
      }

      id = R.id.continue_subcription;
      TextView continueSubcription = ViewBindings.findChildViewById(rootView, id);
      if (continueSubcription == null) {
        break missingId;
      }

      id = R.id.fea1;
      TextView fea1 = ViewBindings.findChildViewById(rootView, id);
      if (fea1 == null) {
        break missingId;
      }

      id = R.id.fea10;
      TextView fea10 = ViewBindings.findChildViewById(rootView, id);
      if (fea10 == null) {
        break missingId;
      }

      id = R.id.fea11;
      TextView fea11 = ViewBindings.findChildViewById(rootView, id);
      if (fea11 == null) {
        break missingId;
      }

      id = R.id.fea2;
      TextView fea2 = ViewBindings.findChildViewById(rootView, id);
      if (fea2 == null) {
        break missingId;
      }

      id = R.id.fea3;
      TextView fea3 = ViewBindings.findChildViewById(rootView, id);
      if (fea3 == null) {
        break missingId;
      }

      // The root itself is used here with no ID check, so it can never trigger break. A root that
      // is not a RelativeLayout throws ClassCastException at this cast, not the missing-view
      // exception.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.monthRB;
      RadioButton monthRB = ViewBindings.findChildViewById(rootView, id);
      if (monthRB == null) {
        break missingId;
      }

      id = R.id.monthly;
      TextView monthly = ViewBindings.findChildViewById(rootView, id);
      if (monthly == null) {
        break missingId;
      }

      id = R.id.monthlyLay;
      RelativeLayout monthlyLay = ViewBindings.findChildViewById(rootView, id);
      if (monthlyLay == null) {
        break missingId;
      }

      id = R.id.perMonth;
      TextView perMonth = ViewBindings.findChildViewById(rootView, id);
      if (perMonth == null) {
        break missingId;
      }

      id = R.id.perWeek;
      TextView perWeek = ViewBindings.findChildViewById(rootView, id);
      if (perWeek == null) {
        break missingId;
      }

      id = R.id.perYear;
      TextView perYear = ViewBindings.findChildViewById(rootView, id);
      if (perYear == null) {
        break missingId;
      }

      id = R.id.ppolicy;
      TextView ppolicy = ViewBindings.findChildViewById(rootView, id);
      if (ppolicy == null) {
        break missingId;
      }

      id = R.id.premium_month_sel_lay;
      RelativeLayout premiumMonthSelLay = ViewBindings.findChildViewById(rootView, id);
      if (premiumMonthSelLay == null) {
        break missingId;
      }

      id = R.id.premium_weekly_sel_lay;
      RelativeLayout premiumWeeklySelLay = ViewBindings.findChildViewById(rootView, id);
      if (premiumWeeklySelLay == null) {
        break missingId;
      }

      id = R.id.premium_yearly_sel_lay;
      RelativeLayout premiumYearlySelLay = ViewBindings.findChildViewById(rootView, id);
      if (premiumYearlySelLay == null) {
        break missingId;
      }

      id = R.id.pro_restore;
      TextView proRestore = ViewBindings.findChildViewById(rootView, id);
      if (proRestore == null) {
        break missingId;
      }

      id = R.id.resultImage;
      ConstraintLayout resultImage = ViewBindings.findChildViewById(rootView, id);
      if (resultImage == null) {
        break missingId;
      }

      id = R.id.selection;
      RelativeLayout selection = ViewBindings.findChildViewById(rootView, id);
      if (selection == null) {
        break missingId;
      }

      id = R.id.subSelection;
      LinearLayout subSelection = ViewBindings.findChildViewById(rootView, id);
      if (subSelection == null) {
        break missingId;
      }

      id = R.id.terms;
      TextView terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      id = R.id.weekRB;
      RadioButton weekRB = ViewBindings.findChildViewById(rootView, id);
      if (weekRB == null) {
        break missingId;
      }

      id = R.id.yearLy;
      TextView yearLy = ViewBindings.findChildViewById(rootView, id);
      if (yearLy == null) {
        break missingId;
      }

      id = R.id.yearPerweek;
      TextView yearPerweek = ViewBindings.findChildViewById(rootView, id);
      if (yearPerweek == null) {
        break missingId;
      }

      id = R.id.yearRB;
      RadioButton yearRB = ViewBindings.findChildViewById(rootView, id);
      if (yearRB == null) {
        break missingId;
      }

      id = R.id.yearly;
      TextView yearly = ViewBindings.findChildViewById(rootView, id);
      if (yearly == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The root is cast a second time for the
      // rootView argument, so rootView and main hold the same reference.
      return new ActivityPremiumBinding((RelativeLayout) rootView, appText, belowDetails,
          bottomLayout, cancelTxt, cardView, close, contests, continueCard, continueSubcription,
          fea1, fea10, fea11, fea2, fea3, main, monthRB, monthly, monthlyLay, perMonth, perWeek,
          perYear, ppolicy, premiumMonthSelLay, premiumWeeklySelLay, premiumYearlySelLay, proRestore,
          resultImage, selection, subSelection, terms, weekRB, yearLy, yearPerweek, yearRB, yearly);
    }
    // Resolves the numeric ID to its full resource name so the message is readable. If the ID
    // cannot be resolved, getResourceName throws Resources.NotFoundException instead of the
    // exception below.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals that a required view was null, and the message names the
    // resource that was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
