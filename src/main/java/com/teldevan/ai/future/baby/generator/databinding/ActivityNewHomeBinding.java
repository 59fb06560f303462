/*
 * Binds the home screen layout: bottom app bar, banner frame, bottom navigation, centre action
 * button, fragment container, header, profile and pro views. It also holds a nested binding for an
 * included layout. The inflate overloads create the tree, then bind resolves the children one by
 * one in a fixed order. For the included layout, bind finds its root by ID and passes it to
 * LayoutBannerControlBinding.bind, so that layout's own views are resolved by its own binding
 * class. The first missing view stops construction with a NullPointerException naming it.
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

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.teldevan.ai.future.baby.generator.R;

public final class ActivityNewHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout bottomAppBar;

  @NonNull
  public final FrameLayout bottomBannerHome;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final FloatingActionButton fabCenter;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final TextView headText;

  @NonNull
  public final RelativeLayout header;

  /**
   * Unlike the other fields, this holds a binding object rather than a view. The included layout's
   * children are reached through it, for example layoutShimmer.getRoot().
   */
  @NonNull
  public final LayoutBannerControlBinding layoutShimmer;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final LinearLayout proHome;

  @NonNull
  public final TextView proTextHome;

  @NonNull
  public final ImageView profileHome;

  /**
   * Private, so all thirteen references come only from bind after its checks. Argument order must
   * match the field order used by the call in bind.
   */
  private ActivityNewHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout bottomAppBar, @NonNull FrameLayout bottomBannerHome,
      @NonNull BottomNavigationView bottomNavigation, @NonNull FloatingActionButton fabCenter,
      @NonNull FrameLayout fragmentContainer, @NonNull TextView headText,
      @NonNull RelativeLayout header, @NonNull LayoutBannerControlBinding layoutShimmer,
      @NonNull RelativeLayout main, @NonNull LinearLayout proHome, @NonNull TextView proTextHome,
      @NonNull ImageView profileHome) {
    this.rootView = rootView;
    this.bottomAppBar = bottomAppBar;
    this.bottomBannerHome = bottomBannerHome;
    this.bottomNavigation = bottomNavigation;
    this.fabCenter = fabCenter;
    this.fragmentContainer = fragmentContainer;
    this.headText = headText;
    this.header = header;
    this.layoutShimmer = layoutShimmer;
    this.main = main;
    this.proHome = proHome;
    this.proTextHome = proTextHome;
    this.profileHome = profileHome;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is left detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false guarantees that root is the layout root, not the parent.
    // That root is what bind and getRoot expect, and addView below attaches it when requested.
    View root = inflater.inflate(R.layout.activity_new_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The order of the lookups decides which ID is reported when several views are missing. The
    // label lets every check jump straight to the shared error path.
    missingId: {
      id = R.id.bottomAppBar;
      ConstraintLayout bottomAppBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomAppBar == null) {
        break missingId;
      }

      id = R.id.bottom_banner_home;
      FrameLayout bottomBannerHome = ViewBindings.findChildViewById(rootView, id);
      if (bottomBannerHome == null) {
        break missingId;
      }

      id = R.id.bottomNavigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.fabCenter;
      FloatingActionButton fabCenter = ViewBindings.findChildViewById(rootView, id);
      if (fabCenter == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.headText;
      TextView headText = ViewBindings.findChildViewById(rootView, id);
      if (headText == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.layoutShimmer;
      // Found as a plain View because only the included layout's root is needed here; its typed
      // children are resolved by the nested bind on the next line.
      View layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives a real view.
      LayoutBannerControlBinding binding_layoutShimmer = LayoutBannerControlBinding.bind(layoutShimmer);

      // The root doubles as main: findChildViewById looks only at children, so the root is cast
      // instead of searched for. A root of another type throws ClassCastException at this point.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.proHome;
      LinearLayout proHome = ViewBindings.findChildViewById(rootView, id);
      if (proHome == null) {
        break missingId;
      }

      id = R.id.proTextHome;
      TextView proTextHome = ViewBindings.findChildViewById(rootView, id);
      if (proTextHome == null) {
        break missingId;
      }

      id = R.id.profileHome;
      ImageView profileHome = ViewBindings.findChildViewById(rootView, id);
      if (profileHome == null) {
        break missingId;
      }

      // binding_layoutShimmer, not the raw view, goes into the layoutShimmer field.
      return new ActivityNewHomeBinding((RelativeLayout) rootView, bottomAppBar, bottomBannerHome,
          bottomNavigation, fabCenter, fragmentContainer, headText, header,
          binding_layoutShimmer, main, proHome, proTextHome, profileHome);
    }
    // id still holds the failed lookup. For example, if proTextHome is absent, the message ends
    // with id/proTextHome.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
