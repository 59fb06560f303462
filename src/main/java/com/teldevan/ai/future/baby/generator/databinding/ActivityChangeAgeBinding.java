/*
 * Gives typed access to the views of the activity_change_age layout. Instances come only from
 * bind, reached either directly with an inflated root or through the inflate overloads. bind
 * checks each required child by ID, throws on the first absent one, and otherwise builds the
 * binding with all fields final. The root is cast to RelativeLayout and exposed both through
 * getRoot and the main field, and the layoutShimmer child is wrapped in a nested
 * LayoutLoadingSmallNativeBinding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldevan.ai.future.baby.generator.R;

public final class ActivityChangeAgeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout abcc;

  @NonNull
  public final ImageView addImage;

  @NonNull
  public final ImageView backChangeAge;

  @NonNull
  public final FrameLayout bannerHome;

  @NonNull
  public final LinearLayout changeAgeImage;

  @NonNull
  public final LinearLayout childSel;

  @NonNull
  public final RelativeLayout header;

  /**
   * Holds a nested binding built from the view found under R.id.layoutShimmer, not that view
   * directly.
   */
  @NonNull
  public final LayoutLoadingSmallNativeBinding layoutShimmer;

  /**
   * Same object as the private rootView; bind takes it by casting the root, not by searching for
   * it.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final LinearLayout oldSel;

  @NonNull
  public final ConstraintLayout saved;

  @NonNull
  public final TextView textOfAdavancedSetting;

  @NonNull
  public final LinearLayout youngSel;

  /**
   * Private, so bind's checks always run before any instance exists; the constructor just stores
   * what it is given.
   */
  private ActivityChangeAgeBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout abcc,
      @NonNull ImageView addImage, @NonNull ImageView backChangeAge,
      @NonNull FrameLayout bannerHome, @NonNull LinearLayout changeAgeImage,
      @NonNull LinearLayout childSel, @NonNull RelativeLayout header,
      @NonNull LayoutLoadingSmallNativeBinding layoutShimmer, @NonNull RelativeLayout main,
      @NonNull LinearLayout oldSel, @NonNull ConstraintLayout saved,
      @NonNull TextView textOfAdavancedSetting, @NonNull LinearLayout youngSel) {
    this.rootView = rootView;
    this.abcc = abcc;
    this.addImage = addImage;
    this.backChangeAge = backChangeAge;
    this.bannerHome = bannerHome;
    this.changeAgeImage = changeAgeImage;
    this.childSel = childSel;
    this.header = header;
    this.layoutShimmer = layoutShimmer;
    this.main = main;
    this.oldSel = oldSel;
    this.saved = saved;
    this.textOfAdavancedSetting = textOfAdavancedSetting;
    this.youngSel = youngSel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeAgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it. The root
   * is always inflated unattached and then added by hand, so bind gets the layout's own top view
   * rather than parent.
   */
  @NonNull
  public static ActivityChangeAgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_change_age, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, since both main and the constructor's root argument come
   * from casting it.
   */
  @NonNull
  public static ActivityChangeAgeBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first one missing is reported.
    int id;
    // Each failed lookup breaks here with id still set to the ID it tried, which the code after
    // the block turns into the error message. For example, if abcc, addImage and backChangeAge are
    // found but bannerHome is not, the message names bannerHome's resource.
    missingId: {
      id = R.id.abcc;
      LinearLayout abcc = ViewBindings.findChildViewById(rootView, id);
      if (abcc == null) {
        break missingId;
      }

      id = R.id.addImage;
      ImageView addImage = ViewBindings.findChildViewById(rootView, id);
      if (addImage == null) {
        break missingId;
      }

      id = R.id.backChangeAge;
      ImageView backChangeAge = ViewBindings.findChildViewById(rootView, id);
      if (backChangeAge == null) {
        break missingId;
      }

      id = R.id.bannerHome;
      FrameLayout bannerHome = ViewBindings.findChildViewById(rootView, id);
      if (bannerHome == null) {
        break missingId;
      }

      id = R.id.changeAgeImage;
      LinearLayout changeAgeImage = ViewBindings.findChildViewById(rootView, id);
      if (changeAgeImage == null) {
        break missingId;
      }

      id = R.id.childSel;
      LinearLayout childSel = ViewBindings.findChildViewById(rootView, id);
      if (childSel == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.layoutShimmer;
      // Fetched as a plain View and passed to LayoutLoadingSmallNativeBinding.bind, which builds
      // the nested binding from it.
      View layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }
      LayoutLoadingSmallNativeBinding binding_layoutShimmer = LayoutLoadingSmallNativeBinding.bind(layoutShimmer);

      // This field refers to the root itself, so no lookup or null check is made and id keeps its
      // previous value.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.oldSel;
      LinearLayout oldSel = ViewBindings.findChildViewById(rootView, id);
      if (oldSel == null) {
        break missingId;
      }

      id = R.id.saved;
      ConstraintLayout saved = ViewBindings.findChildViewById(rootView, id);
      if (saved == null) {
        break missingId;
      }

      id = R.id.textOfAdavancedSetting;
      TextView textOfAdavancedSetting = ViewBindings.findChildViewById(rootView, id);
      if (textOfAdavancedSetting == null) {
        break missingId;
      }

      id = R.id.youngSel;
      LinearLayout youngSel = ViewBindings.findChildViewById(rootView, id);
      if (youngSel == null) {
        break missingId;
      }

      // Reached only after every lookup above succeeded, so each field of the new binding is
      // non-null.
      return new ActivityChangeAgeBinding((RelativeLayout) rootView, abcc, addImage, backChangeAge,
          bannerHome, changeAgeImage, childSel, header, binding_layoutShimmer, main, oldSel, saved,
          textOfAdavancedSetting, youngSel);
    }
    // The numeric id is converted to its resource name so the exception names the missing view. A
    // NullPointerException is then thrown instead of returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
