/*
 * Wraps the activity_date_of_birth_input layout in typed references to the root and twelve public
 * fields. Among them are a RecyclerView, the inputLayout and resultLayout containers, several
 * TextViews, a FrameLayout named nativeAD, and a nested layout exposed as a
 * LayoutLoadingAdsNativeBinding. The inflate overloads build the tree and call bind. bind checks
 * eleven ids in order, turns the layoutShimmer view into its own binding, and builds the object
 * only when every id is found. Otherwise it throws a NullPointerException naming the first missing
 * id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldevan.ai.future.baby.generator.R;

public final class ActivityDateOfBirthInputBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backBirthDaySearch;

  @NonNull
  public final TextView dateInput;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final LinearLayout inputLayout;

  /**
   * Holds the nested binding built from the layoutShimmer view, so its inner views are reached
   * through that binding's fields.
   */
  @NonNull
  public final LayoutLoadingAdsNativeBinding layoutShimmer;

  /**
   * Same object as rootView, filled by a cast in bind rather than by a lookup.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final FrameLayout nativeAD;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout resultLayout;

  @NonNull
  public final TextView searchButton;

  @NonNull
  public final TextView tryAnother;

  @NonNull
  public final TextView userDate;

  /**
   * Private; bind is its only caller and passes it only views that passed their null checks.
   */
  private ActivityDateOfBirthInputBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backBirthDaySearch, @NonNull TextView dateInput,
      @NonNull RelativeLayout header, @NonNull LinearLayout inputLayout,
      @NonNull LayoutLoadingAdsNativeBinding layoutShimmer, @NonNull RelativeLayout main,
      @NonNull FrameLayout nativeAD, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout resultLayout, @NonNull TextView searchButton,
      @NonNull TextView tryAnother, @NonNull TextView userDate) {
    this.rootView = rootView;
    this.backBirthDaySearch = backBirthDaySearch;
    this.dateInput = dateInput;
    this.header = header;
    this.inputLayout = inputLayout;
    this.layoutShimmer = layoutShimmer;
    this.main = main;
    this.nativeAD = nativeAD;
    this.recyclerView = recyclerView;
    this.resultLayout = resultLayout;
    this.searchButton = searchButton;
    this.tryAnother = tryAnother;
    this.userDate = userDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDateOfBirthInputBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no parent layout params and leaves it detached for the caller
    // to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDateOfBirthInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the result is this layout's root, not parent; parent only shapes the
    // root's layout params.
    View root = inflater.inflate(R.layout.activity_date_of_birth_input, parent, false);
    // parent is dereferenced only when attachToParent is true, so that case needs a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDateOfBirthInputBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      // Checks run in this order and stop at the first gap: with dateInput and userDate both
      // missing, the message names dateInput.
      id = R.id.backBirthDaySearch;
      ImageView backBirthDaySearch = ViewBindings.findChildViewById(rootView, id);
      if (backBirthDaySearch == null) {
        break missingId;
      }

      id = R.id.dateInput;
      TextView dateInput = ViewBindings.findChildViewById(rootView, id);
      if (dateInput == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      LinearLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.layoutShimmer;
      // Fetched as a plain View; only its presence is checked before it is passed to the nested
      // bind.
      View layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }
      // An exception from the nested bind leaves this method directly, without going through the
      // missingId message below.
      LayoutLoadingAdsNativeBinding binding_layoutShimmer = LayoutLoadingAdsNativeBinding.bind(layoutShimmer);

      // The root is cast, not searched, so id keeps the previous value; a root of another class
      // throws ClassCastException.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.nativeAD;
      FrameLayout nativeAD = ViewBindings.findChildViewById(rootView, id);
      if (nativeAD == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The result is cast to RecyclerView; another view class under this id throws
      // ClassCastException instead of the missing-view error.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.resultLayout;
      RelativeLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultLayout == null) {
        break missingId;
      }

      id = R.id.searchButton;
      TextView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.tryAnother;
      TextView tryAnother = ViewBindings.findChildViewById(rootView, id);
      if (tryAnother == null) {
        break missingId;
      }

      id = R.id.userDate;
      TextView userDate = ViewBindings.findChildViewById(rootView, id);
      if (userDate == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the root is passed both as rootView and,
      // through main, a second time.
      return new ActivityDateOfBirthInputBinding((RelativeLayout) rootView, backBirthDaySearch,
          dateInput, header, inputLayout, binding_layoutShimmer, main, nativeAD, recyclerView,
          resultLayout, searchButton, tryAnother, userDate);
    }
    // id is set just before each lookup, so after a break it names exactly the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
