/*
 * Holds typed references to the views of the activity_ai_baby_input layout, so callers can reach
 * them without repeated findViewById calls. A caller either inflates the layout through one of the
 * inflate methods or passes an already inflated root to bind. Both paths end in bind, which
 * resolves each required child by ID and fails fast on the first absent one. Only after every
 * lookup succeeds does it call the private constructor. The root must be a RelativeLayout, and the
 * layoutShimmer child is wrapped in its own LayoutLoadingSmallNativeBinding rather than kept as a
 * plain view.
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

import com.google.android.material.slider.RangeSlider;
import com.teldevan.ai.future.baby.generator.R;

/**
 * Implements ViewBinding so generic code can ask any binding for its root through getRoot. Every
 * public field is final and non-null once an instance exists, because bind refuses to build one
 * while any lookup is null.
 */
public final class ActivityAiBabyInputBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its RelativeLayout type
   * rather than as a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout adLay;

  @NonNull
  public final ImageView addFath;

  @NonNull
  public final ImageView addMoth;

  @NonNull
  public final ConstraintLayout advanceLayout;

  @NonNull
  public final ImageView advanceLayoutArrow;

  @NonNull
  public final LinearLayout babyFeature;

  @NonNull
  public final TextView babyGender;

  @NonNull
  public final ImageView backBabyInput;

  @NonNull
  public final LinearLayout bottomLay;

  @NonNull
  public final LinearLayout childFeature;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final LinearLayout customBabyRootLay;

  @NonNull
  public final TextView fBack;

  @NonNull
  public final LinearLayout femaleSel;

  @NonNull
  public final RelativeLayout generateBaby;

  @NonNull
  public final TextView generateBabyText;

  @NonNull
  public final LinearLayout girlFeature;

  @NonNull
  public final RelativeLayout header;

  /**
   * Unlike the other fields this is a nested binding, not a view. Its own child views are reached
   * through it, and its root is the view found under R.id.layoutShimmer.
   */
  @NonNull
  public final LayoutLoadingSmallNativeBinding layoutShimmer;

  @NonNull
  public final TextView mBack;

  /**
   * Points at the same object as rootView, since bind fills it by casting the root instead of
   * searching for a child.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final LinearLayout maleSel;

  @NonNull
  public final FrameLayout nativeBaby;

  @NonNull
  public final LinearLayout parentPercentageSelectionLay;

  @NonNull
  public final TextView parentText;

  @NonNull
  public final TextView proAiBabyGen;

  @NonNull
  public final ImageView proImageView;

  @NonNull
  public final RangeSlider rangeSlider;

  @NonNull
  public final ImageView replaceFath;

  @NonNull
  public final ImageView replaceMoth;

  @NonNull
  public final LinearLayout skinSelectionLayout;

  @NonNull
  public final ImageView skintype1;

  @NonNull
  public final ImageView skintype2;

  @NonNull
  public final ImageView skintype3;

  @NonNull
  public final ImageView skintype4;

  @NonNull
  public final LinearLayout sybmols;

  @NonNull
  public final TextView textOfAdavancedSetting;

  /**
   * Private, so the only way to get an instance is through bind, which ensures every argument was
   * found first. It performs no checks of its own and simply stores each reference once.
   */
  private ActivityAiBabyInputBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout adLay, @NonNull ImageView addFath, @NonNull ImageView addMoth,
      @NonNull ConstraintLayout advanceLayout, @NonNull ImageView advanceLayoutArrow,
      @NonNull LinearLayout babyFeature, @NonNull TextView babyGender,
      @NonNull ImageView backBabyInput, @NonNull LinearLayout bottomLay,
      @NonNull LinearLayout childFeature, @NonNull LinearLayout content,
      @NonNull LinearLayout customBabyRootLay, @NonNull TextView fBack,
      @NonNull LinearLayout femaleSel, @NonNull RelativeLayout generateBaby,
      @NonNull TextView generateBabyText, @NonNull LinearLayout girlFeature,
      @NonNull RelativeLayout header, @NonNull LayoutLoadingSmallNativeBinding layoutShimmer,
      @NonNull TextView mBack, @NonNull RelativeLayout main, @NonNull LinearLayout maleSel,
      @NonNull FrameLayout nativeBaby, @NonNull LinearLayout parentPercentageSelectionLay,
      @NonNull TextView parentText, @NonNull TextView proAiBabyGen, @NonNull ImageView proImageView,
      @NonNull RangeSlider rangeSlider, @NonNull ImageView replaceFath,
      @NonNull ImageView replaceMoth, @NonNull LinearLayout skinSelectionLayout,
      @NonNull ImageView skintype1, @NonNull ImageView skintype2, @NonNull ImageView skintype3,
      @NonNull ImageView skintype4, @NonNull LinearLayout sybmols,
      @NonNull TextView textOfAdavancedSetting) {
    this.rootView = rootView;
    this.adLay = adLay;
    this.addFath = addFath;
    this.addMoth = addMoth;
    this.advanceLayout = advanceLayout;
    this.advanceLayoutArrow = advanceLayoutArrow;
    this.babyFeature = babyFeature;
    this.babyGender = babyGender;
    this.backBabyInput = backBabyInput;
    this.bottomLay = bottomLay;
    this.childFeature = childFeature;
    this.content = content;
    this.customBabyRootLay = customBabyRootLay;
    this.fBack = fBack;
    this.femaleSel = femaleSel;
    this.generateBaby = generateBaby;
    this.generateBabyText = generateBabyText;
    this.girlFeature = girlFeature;
    this.header = header;
    this.layoutShimmer = layoutShimmer;
    this.mBack = mBack;
    this.main = main;
    this.maleSel = maleSel;
    this.nativeBaby = nativeBaby;
    this.parentPercentageSelectionLay = parentPercentageSelectionLay;
    this.parentText = parentText;
    this.proAiBabyGen = proAiBabyGen;
    this.proImageView = proImageView;
    this.rangeSlider = rangeSlider;
    this.replaceFath = replaceFath;
    this.replaceMoth = replaceMoth;
    this.skinSelectionLayout = skinSelectionLayout;
    this.skintype1 = skintype1;
    this.skintype2 = skintype2;
    this.skintype3 = skintype3;
    this.skintype4 = skintype4;
    this.sybmols = sybmols;
    this.textOfAdavancedSetting = textOfAdavancedSetting;
  }

  /**
   * Returns the same RelativeLayout instance on every call; it is the view that all the public
   * fields sit under.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment. With a null parent, LayoutInflater
   * does not turn the root element's layout_ attributes into layout params.
   */
  @NonNull
  public static ActivityAiBabyInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must not be null, because parent.addView is called on
   * it directly. When it is false the parent may be null and is only used while inflating.
   */
  @NonNull
  public static ActivityAiBabyInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false here, even when the caller asked for attachment. This lets the
    // inflater use parent to build layout params for the root while still returning the root
    // itself rather than the parent, so bind receives the layout's own top view.
    View root = inflater.inflate(R.layout.activity_ai_baby_input, parent, false);
    // Attachment is done by hand after inflation, so the root is added as the last child of
    // parent, carrying the layout params computed above.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each field from rootView in a fixed order and returns a binding only if all of them
   * are present; otherwise it throws before any object is built. rootView must be a
   * RelativeLayout, or the casts below throw ClassCastException.
   */
  @NonNull
  public static ActivityAiBabyInputBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first one missing is reported.
    int id;
    // The labeled block acts as a shared exit. Any failed lookup breaks out to the code after it,
    // where id still holds the value assigned just before that lookup.
    missingId: {
      // id is set before each lookup, not after, so that on a break it names the view that could
      // not be found. For example, if adLay is present but addFath is not, id equals R.id.addFath
      // when the block is left.
      id = R.id.adLay;
      ConstraintLayout adLay = ViewBindings.findChildViewById(rootView, id);
      if (adLay == null) {
        break missingId;
      }

      id = R.id.addFath;
      ImageView addFath = ViewBindings.findChildViewById(rootView, id);
      if (addFath == null) {
        break missingId;
      }

      id = R.id.addMoth;
      ImageView addMoth = ViewBindings.findChildViewById(rootView, id);
      if (addMoth == null) {
        break missingId;
      }

      id = R.id.advanceLayout;
      ConstraintLayout advanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (advanceLayout == null) {
        break missingId;
      }

      id = R.id.advanceLayoutArrow;
      ImageView advanceLayoutArrow = ViewBindings.findChildViewById(rootView, id);
      if (advanceLayoutArrow == null) {
        break missingId;
      }

      id = R.id.babyFeature;
      LinearLayout babyFeature = ViewBindings.findChildViewById(rootView, id);
      if (babyFeature == null) {
        break missingId;
      }

      id = R.id.babyGender;
      TextView babyGender = ViewBindings.findChildViewById(rootView, id);
      if (babyGender == null) {
        break missingId;
      }

      id = R.id.backBabyInput;
      ImageView backBabyInput = ViewBindings.findChildViewById(rootView, id);
      if (backBabyInput == null) {
        break missingId;
      }

      id = R.id.bottomLay;
      LinearLayout bottomLay = ViewBindings.findChildViewById(rootView, id);
      if (bottomLay == null) {
        break missingId;
      }

      id = R.id.childFeature;
      LinearLayout childFeature = ViewBindings.findChildViewById(rootView, id);
      if (childFeature == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.customBabyRootLay;
      LinearLayout customBabyRootLay = ViewBindings.findChildViewById(rootView, id);
      if (customBabyRootLay == null) {
        break missingId;
      }

      id = R.id.fBack;
      TextView fBack = ViewBindings.findChildViewById(rootView, id);
      if (fBack == null) {
        break missingId;
      }

      id = R.id.femaleSel;
      LinearLayout femaleSel = ViewBindings.findChildViewById(rootView, id);
      if (femaleSel == null) {
        break missingId;
      }

      id = R.id.generateBaby;
      RelativeLayout generateBaby = ViewBindings.findChildViewById(rootView, id);
      if (generateBaby == null) {
        break missingId;
      }

      id = R.id.generateBabyText;
      TextView generateBabyText = ViewBindings.findChildViewById(rootView, id);
      if (generateBabyText == null) {
        break missingId;
      }

      id = R.id.girlFeature;
      LinearLayout girlFeature = ViewBindings.findChildViewById(rootView, id);
      if (girlFeature == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // Looked up as a plain View because it is the root of an included layout. It is then handed
      // to LayoutLoadingSmallNativeBinding.bind to produce the nested binding.
      id = R.id.layoutShimmer;
      View layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }
      LayoutLoadingSmallNativeBinding binding_layoutShimmer = LayoutLoadingSmallNativeBinding.bind(layoutShimmer);

      id = R.id.mBack;
      TextView mBack = ViewBindings.findChildViewById(rootView, id);
      if (mBack == null) {
        break missingId;
      }

      // No lookup or null check is needed, since this field is the root itself. Because it sits
      // between other lookups, id is left unchanged by this step.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.maleSel;
      LinearLayout maleSel = ViewBindings.findChildViewById(rootView, id);
      if (maleSel == null) {
        break missingId;
      }

      id = R.id.nativeBaby;
      FrameLayout nativeBaby = ViewBindings.findChildViewById(rootView, id);
      if (nativeBaby == null) {
        break missingId;
      }

      id = R.id.parentPercentageSelectionLay;
      LinearLayout parentPercentageSelectionLay = ViewBindings.findChildViewById(rootView, id);
      if (parentPercentageSelectionLay == null) {
        break missingId;
      }

      id = R.id.parentText;
      TextView parentText = ViewBindings.findChildViewById(rootView, id);
      if (parentText == null) {
        break missingId;
      }

      id = R.id.proAiBabyGen;
      TextView proAiBabyGen = ViewBindings.findChildViewById(rootView, id);
      if (proAiBabyGen == null) {
        break missingId;
      }

      id = R.id.proImageView;
      ImageView proImageView = ViewBindings.findChildViewById(rootView, id);
      if (proImageView == null) {
        break missingId;
      }

      id = R.id.rangeSlider;
      RangeSlider rangeSlider = ViewBindings.findChildViewById(rootView, id);
      if (rangeSlider == null) {
        break missingId;
      }

      id = R.id.replaceFath;
      ImageView replaceFath = ViewBindings.findChildViewById(rootView, id);
      if (replaceFath == null) {
        break missingId;
      }

      id = R.id.replaceMoth;
      ImageView replaceMoth = ViewBindings.findChildViewById(rootView, id);
      if (replaceMoth == null) {
        break missingId;
      }

      id = R.id.skinSelectionLayout;
      LinearLayout skinSelectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (skinSelectionLayout == null) {
        break missingId;
      }

      id = R.id.skintype1;
      ImageView skintype1 = ViewBindings.findChildViewById(rootView, id);
      if (skintype1 == null) {
        break missingId;
      }

      id = R.id.skintype2;
      ImageView skintype2 = ViewBindings.findChildViewById(rootView, id);
      if (skintype2 == null) {
        break missingId;
      }

      id = R.id.skintype3;
      ImageView skintype3 = ViewBindings.findChildViewById(rootView, id);
      if (skintype3 == null) {
        break missingId;
      }

      id = R.id.skintype4;
      ImageView skintype4 = ViewBindings.findChildViewById(rootView, id);
      if (skintype4 == null) {
        break missingId;
      }

      id = R.id.sybmols;
      LinearLayout sybmols = ViewBindings.findChildViewById(rootView, id);
      if (sybmols == null) {
        break missingId;
      }

      id = R.id.textOfAdavancedSetting;
      TextView textOfAdavancedSetting = ViewBindings.findChildViewById(rootView, id);
      if (textOfAdavancedSetting == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The root is cast again for the
      // constructor's rootView parameter, so main and rootView end up as the same instance.
      return new ActivityAiBabyInputBinding((RelativeLayout) rootView, adLay, addFath, addMoth,
          advanceLayout, advanceLayoutArrow, babyFeature, babyGender, backBabyInput, bottomLay,
          childFeature, content, customBabyRootLay, fBack, femaleSel, generateBaby,
          generateBabyText, girlFeature, header, binding_layoutShimmer, mBack, main, maleSel,
          nativeBaby, parentPercentageSelectionLay, parentText, proAiBabyGen, proImageView,
          rangeSlider, replaceFath, replaceMoth, skinSelectionLayout, skintype1, skintype2,
          skintype3, skintype4, sybmols, textOfAdavancedSetting);
    }
    // getResourceName turns the numeric id into its full resource name in package:type/entry form.
    // That lets the message name the view in the layout instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so callers never receive a
    // binding with an absent view. The message ends with the resource name found above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
