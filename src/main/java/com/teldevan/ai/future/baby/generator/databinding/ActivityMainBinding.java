/*
 * Gives typed access to the views of the activity_main layout, so callers use fields instead of
 * looking views up by id. A caller either inflates the layout through one of the inflate methods
 * or passes an already inflated root to bind. Both paths end in bind, which looks up each required
 * view by id under the root, wraps the included loading-ad layout in its own binding, and only
 * then calls the private constructor. If a required view is absent, bind throws a
 * NullPointerException naming the first missing id, so no instance is ever built with a null
 * field. The root must be a RelativeLayout, because bind casts it.
 */
package com.teldevan.ai.future.baby.generator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.teldevan.ai.future.baby.generator.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * The layout's top-level view. It is kept private and exposed only through getRoot, and it is
   * the same object as the public main field.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The public final fields, one per required view, are set once in the constructor and never
   * reassigned.
   */
  @NonNull
  public final TextView aiBabyGenText;

  @NonNull
  public final CardView babyGenerator;

  @NonNull
  public final TextView birthday;

  @NonNull
  public final CardView celberityDOB;

  @NonNull
  public final RelativeLayout celbrity;

  @NonNull
  public final CardView celebrityLayout;

  @NonNull
  public final CardView changeAge;

  @NonNull
  public final CardView faceDance;

  @NonNull
  public final TextView faceDanceText;

  @NonNull
  public final VideoView faceDanceVideo;

  @NonNull
  public final LinearLayout facePackLayout;

  @NonNull
  public final RecyclerView facePackRecyclerview;

  @NonNull
  public final ConstraintLayout facePacks;

  @NonNull
  public final LinearLayout faceSwapLayout;

  @NonNull
  public final RecyclerView faceSwapRecyclerview;

  @NonNull
  public final CardView findImageAge;

  @NonNull
  public final TextView headText;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ImageView imageDance;

  /**
   * Holds the binding of the included loading-ad layout, not a View. bind builds it from the view
   * with id layoutShimmer, so that layout's inner views are reached through this object.
   */
  @NonNull
  public final LayoutLoadingAdsNativeBinding layoutShimmer;

  @NonNull
  public final TextView like;

  @NonNull
  public final TextView look;

  @NonNull
  public final CardView lookaLike;

  @NonNull
  public final RelativeLayout looklike;

  /**
   * Refers to the root itself rather than to a child, so bind fills it by casting rootView and
   * never looks it up by id.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final FrameLayout nativeAdHome;

  @NonNull
  public final ViewPager2 nativeAdViewPager;

  @NonNull
  public final ConstraintLayout parentTimeAndAge;

  @NonNull
  public final CardView proHome;

  @NonNull
  public final TextView proTextHome;

  @NonNull
  public final ImageView profileHome;

  @NonNull
  public final ProgressBar progressDance;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Bound from the id see_all, whose snake_case name becomes camelCase here. seeAllPack likewise
   * comes from see_all_pack.
   */
  @NonNull
  public final TextView seeAll;

  @NonNull
  public final TextView seeAllPack;

  @NonNull
  public final RelativeLayout smile;

  @NonNull
  public final TextView smileText;

  @NonNull
  public final TextView time;

  @NonNull
  public final RelativeLayout timeMaticne;

  /**
   * The constructor is private, so bind is the only way to build an instance, and bind calls it
   * only after every lookup has succeeded. Each field therefore holds a non-null view. The
   * argument order must match the call in bind exactly: many parameters share a type, so a swap
   * would compile but wire the wrong views.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull TextView aiBabyGenText,
      @NonNull CardView babyGenerator, @NonNull TextView birthday, @NonNull CardView celberityDOB,
      @NonNull RelativeLayout celbrity, @NonNull CardView celebrityLayout,
      @NonNull CardView changeAge, @NonNull CardView faceDance, @NonNull TextView faceDanceText,
      @NonNull VideoView faceDanceVideo, @NonNull LinearLayout facePackLayout,
      @NonNull RecyclerView facePackRecyclerview, @NonNull ConstraintLayout facePacks,
      @NonNull LinearLayout faceSwapLayout, @NonNull RecyclerView faceSwapRecyclerview,
      @NonNull CardView findImageAge, @NonNull TextView headText, @NonNull RelativeLayout header,
      @NonNull ImageView imageDance, @NonNull LayoutLoadingAdsNativeBinding layoutShimmer,
      @NonNull TextView like, @NonNull TextView look, @NonNull CardView lookaLike,
      @NonNull RelativeLayout looklike, @NonNull RelativeLayout main,
      @NonNull FrameLayout nativeAdHome, @NonNull ViewPager2 nativeAdViewPager,
      @NonNull ConstraintLayout parentTimeAndAge, @NonNull CardView proHome,
      @NonNull TextView proTextHome, @NonNull ImageView profileHome,
      @NonNull ProgressBar progressDance, @NonNull ScrollView scrollView,
      @NonNull TextView seeAll, @NonNull TextView seeAllPack, @NonNull RelativeLayout smile,
      @NonNull TextView smileText, @NonNull TextView time, @NonNull RelativeLayout timeMaticne) {
    this.rootView = rootView;
    this.aiBabyGenText = aiBabyGenText;
    this.babyGenerator = babyGenerator;
    this.birthday = birthday;
    this.celberityDOB = celberityDOB;
    this.celbrity = celbrity;
    this.celebrityLayout = celebrityLayout;
    this.changeAge = changeAge;
    this.faceDance = faceDance;
    this.faceDanceText = faceDanceText;
    this.faceDanceVideo = faceDanceVideo;
    this.facePackLayout = facePackLayout;
    this.facePackRecyclerview = facePackRecyclerview;
    this.facePacks = facePacks;
    this.faceSwapLayout = faceSwapLayout;
    this.faceSwapRecyclerview = faceSwapRecyclerview;
    this.findImageAge = findImageAge;
    this.headText = headText;
    this.header = header;
    this.imageDance = imageDance;
    this.layoutShimmer = layoutShimmer;
    this.like = like;
    this.look = look;
    this.lookaLike = lookaLike;
    this.looklike = looklike;
    this.main = main;
    this.nativeAdHome = nativeAdHome;
    this.nativeAdViewPager = nativeAdViewPager;
    this.parentTimeAndAge = parentTimeAndAge;
    this.proHome = proHome;
    this.proTextHome = proTextHome;
    this.profileHome = profileHome;
    this.progressDance = progressDance;
    this.scrollView = scrollView;
    this.seeAll = seeAll;
    this.seeAllPack = seeAllPack;
    this.smile = smile;
    this.smileText = smileText;
    this.time = time;
    this.timeMaticne = timeMaticne;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params derived
    // from a parent. This suits an activity, which attaches the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent only supplies layout params and the add is done
    // explicitly below. Calling with attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so if a view is missing the exception is thrown with the
    // root already added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path while id still
    // holds the id that failed. Lookups run in a fixed order, so only the first missing view is
    // reported. For example, if both birthday and time are absent, the message names birthday.
    missingId: {
      id = R.id.aiBabyGenText;
      // findChildViewById searches the root's descendants and returns null when no view there has
      // this id, which sends control out of the block.
      TextView aiBabyGenText = ViewBindings.findChildViewById(rootView, id);
      if (aiBabyGenText == null) {
        break missingId;
      }

      id = R.id.babyGenerator;
      CardView babyGenerator = ViewBindings.findChildViewById(rootView, id);
      if (babyGenerator == null) {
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

      id = R.id.celbrity;
      RelativeLayout celbrity = ViewBindings.findChildViewById(rootView, id);
      if (celbrity == null) {
        break missingId;
      }

      id = R.id.celebrityLayout;
      CardView celebrityLayout = ViewBindings.findChildViewById(rootView, id);
      if (celebrityLayout == null) {
        break missingId;
      }

      id = R.id.changeAge;
      CardView changeAge = ViewBindings.findChildViewById(rootView, id);
      if (changeAge == null) {
        break missingId;
      }

      id = R.id.faceDance;
      CardView faceDance = ViewBindings.findChildViewById(rootView, id);
      if (faceDance == null) {
        break missingId;
      }

      id = R.id.faceDanceText;
      TextView faceDanceText = ViewBindings.findChildViewById(rootView, id);
      if (faceDanceText == null) {
        break missingId;
      }

      id = R.id.faceDanceVideo;
      VideoView faceDanceVideo = ViewBindings.findChildViewById(rootView, id);
      if (faceDanceVideo == null) {
        break missingId;
      }

      id = R.id.facePackLayout;
      LinearLayout facePackLayout = ViewBindings.findChildViewById(rootView, id);
      if (facePackLayout == null) {
        break missingId;
      }

      id = R.id.facePackRecyclerview;
      RecyclerView facePackRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (facePackRecyclerview == null) {
        break missingId;
      }

      id = R.id.facePacks;
      ConstraintLayout facePacks = ViewBindings.findChildViewById(rootView, id);
      if (facePacks == null) {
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

      id = R.id.findImageAge;
      CardView findImageAge = ViewBindings.findChildViewById(rootView, id);
      if (findImageAge == null) {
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

      id = R.id.imageDance;
      ImageView imageDance = ViewBindings.findChildViewById(rootView, id);
      if (imageDance == null) {
        break missingId;
      }

      id = R.id.layoutShimmer;
      // Looked up as a plain View because only the included layout's root is needed here. The next
      // line wraps it in its own binding.
      View layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }
      // The nested bind runs immediately, so any failure it raises happens before the lookups that
      // follow are tried.
      LayoutLoadingAdsNativeBinding binding_layoutShimmer = LayoutLoadingAdsNativeBinding.bind(layoutShimmer);

      id = R.id.like;
      TextView like = ViewBindings.findChildViewById(rootView, id);
      if (like == null) {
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

      id = R.id.looklike;
      RelativeLayout looklike = ViewBindings.findChildViewById(rootView, id);
      if (looklike == null) {
        break missingId;
      }

      // No lookup and no null check are needed, because main is the root cast to RelativeLayout,
      // so this step cannot break out. A root of another class throws ClassCastException here
      // instead.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.nativeAdHome;
      FrameLayout nativeAdHome = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdHome == null) {
        break missingId;
      }

      id = R.id.nativeAdViewPager;
      ViewPager2 nativeAdViewPager = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdViewPager == null) {
        break missingId;
      }

      id = R.id.parentTimeAndAge;
      ConstraintLayout parentTimeAndAge = ViewBindings.findChildViewById(rootView, id);
      if (parentTimeAndAge == null) {
        break missingId;
      }

      id = R.id.proHome;
      CardView proHome = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.progressDance;
      ProgressBar progressDance = ViewBindings.findChildViewById(rootView, id);
      if (progressDance == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.see_all;
      TextView seeAll = ViewBindings.findChildViewById(rootView, id);
      if (seeAll == null) {
        break missingId;
      }

      id = R.id.see_all_pack;
      TextView seeAllPack = ViewBindings.findChildViewById(rootView, id);
      if (seeAllPack == null) {
        break missingId;
      }

      id = R.id.smile;
      RelativeLayout smile = ViewBindings.findChildViewById(rootView, id);
      if (smile == null) {
        break missingId;
      }

      id = R.id.smileText;
      TextView smileText = ViewBindings.findChildViewById(rootView, id);
      if (smileText == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.timeMaticne;
      RelativeLayout timeMaticne = ViewBindings.findChildViewById(rootView, id);
      if (timeMaticne == null) {
        break missingId;
      }

      // Reached only when no lookup broke out. The root is cast again for the private rootView
      // field, so rootView and main end up as the same object.
      return new ActivityMainBinding((RelativeLayout) rootView, aiBabyGenText, babyGenerator,
          birthday, celberityDOB, celbrity, celebrityLayout, changeAge, faceDance, faceDanceText,
          faceDanceVideo, facePackLayout, facePackRecyclerview, facePacks, faceSwapLayout,
          faceSwapRecyclerview, findImageAge, headText, header, imageDance, binding_layoutShimmer,
          like, look, lookaLike, looklike, main, nativeAdHome, nativeAdViewPager, parentTimeAndAge,
          proHome, proTextHome, profileHome, progressDance, scrollView, seeAll, seeAllPack, smile,
          smileText, time, timeMaticne);
    }
    // getResourceName returns the full name in package:type/entry form, so a missing birthday view
    // gives a message ending in :id/birthday.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull return, so callers get either a
    // complete binding or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
