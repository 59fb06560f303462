/*
 * Turns the activity_date_of_birth_result layout into an object that holds a typed reference to
 * each of its views. Either inflate overload builds the view tree and passes its root to bind.
 * bind looks up every required id in a fixed order and throws, naming the first id it cannot find.
 * On success the private constructor stores each view once in a final field, so a binding never
 * changes which views it points to. The shimmer area is held as a nested binding rather than as a
 * plain view.
 */
package com.teldevan.ai.future.baby.generator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldevan.ai.future.baby.generator.R;

public final class ActivityDateOfBirthResultBinding implements ViewBinding {
  /**
   * Same object as main; getRoot returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backBirthDaySearch;

  @NonNull
  public final FrameLayout bannerHome;

  @NonNull
  public final CardView btnUpgrade;

  @NonNull
  public final ImageView goHome;

  @NonNull
  public final RelativeLayout header;

  /**
   * Not a raw view: bind wraps the view found under layoutShimmer in its own binding, and its
   * children are reached through that object.
   */
  @NonNull
  public final LayoutBannerControlBinding layoutShimmer;

  @NonNull
  public final CardView lockCard;

  @NonNull
  public final ImageView lockImage;

  /**
   * This is the root itself cast to RelativeLayout, not a child lookup, so it cannot be missing;
   * only the cast can fail.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView saveToGalleryText;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tryAnother;

  @NonNull
  public final TextView userDate;

  /**
   * Private, so instances come only from bind, and only after every lookup has returned a non-null
   * view.
   */
  private ActivityDateOfBirthResultBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backBirthDaySearch, @NonNull FrameLayout bannerHome,
      @NonNull CardView btnUpgrade, @NonNull ImageView goHome, @NonNull RelativeLayout header,
      @NonNull LayoutBannerControlBinding layoutShimmer, @NonNull CardView lockCard,
      @NonNull ImageView lockImage, @NonNull RelativeLayout main, @NonNull RecyclerView recyclerView,
      @NonNull TextView saveToGalleryText, @NonNull TextView title, @NonNull TextView tryAnother,
      @NonNull TextView userDate) {
    this.rootView = rootView;
    this.backBirthDaySearch = backBirthDaySearch;
    this.bannerHome = bannerHome;
    this.btnUpgrade = btnUpgrade;
    this.goHome = goHome;
    this.header = header;
    this.layoutShimmer = layoutShimmer;
    this.lockCard = lockCard;
    this.lockImage = lockImage;
    this.main = main;
    this.recyclerView = recyclerView;
    this.saveToGalleryText = saveToGalleryText;
    this.title = title;
    this.tryAnother = tryAnother;
    this.userDate = userDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDateOfBirthResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes are not turned into layout params until
    // the caller attaches the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDateOfBirthResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. The parent, when given, only supplies layout
    // params, and the explicit addView below does the attaching. This keeps the returned root
    // equal to the inflated layout rather than the parent.
    View root = inflater.inflate(R.layout.activity_date_of_birth_result, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDateOfBirthResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step writes its id into id before the lookup, so a break leaves id naming exactly the
    // failed view. Example: if backBirthDaySearch, bannerHome and btnUpgrade are found but goHome
    // is not, id ends at R.id.goHome and none of the later lookups run.
    missingId: {
      id = R.id.backBirthDaySearch;
      ImageView backBirthDaySearch = ViewBindings.findChildViewById(rootView, id);
      if (backBirthDaySearch == null) {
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
      // Fetched as a plain View because only its nested binding is kept; the null check has to
      // come before the bind call below.
      View layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }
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

      // The cast sits between lookups, so a root that is not a RelativeLayout throws
      // ClassCastException here, after the earlier ids have already passed.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      // Reached only when all thirteen lookups succeed. rootView is cast again for the root field,
      // so root and main hold the same object.
      return new ActivityDateOfBirthResultBinding((RelativeLayout) rootView, backBirthDaySearch,
          bannerHome, btnUpgrade, goHome, header, binding_layoutShimmer, lockCard, lockImage, main,
          recyclerView, saveToGalleryText, title, tryAnother, userDate);
    }
    // getResourceName gives package:type/entry, e.g.
    // com.teldevan.ai.future.baby.generator:id/userDate when userDate is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required id therefore fails at bind time with the full resource name,
    // rather than later on a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
