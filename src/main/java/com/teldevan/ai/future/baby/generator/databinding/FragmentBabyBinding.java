/*
 * Wraps the inflated fragment_baby layout in an object that holds a typed reference to each of its
 * views with an id, so callers reach them as fields instead of through repeated lookups. Either
 * inflate overload creates the view tree and passes its root to bind. bind looks up every required
 * id under that root in a fixed order. If all are found, bind hands them to the private
 * constructor; if one is absent, lookup stops and bind throws with that id's resource name. The
 * root is exposed both through getRoot and through the main field.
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

import com.google.android.material.slider.RangeSlider;
import com.teldevan.ai.future.baby.generator.R;

/**
 * Instances come only from bind, because the constructor is private. Every field is final and set
 * once there, so a binding always refers to the single view tree it was built from and never
 * changes afterwards.
 */
public final class FragmentBabyBinding implements ViewBinding {
    /**
     * The view bind received, cast to RelativeLayout; getRoot returns it, and it is the same
     * object as main.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each public field below is a view found by id under the root, typed as the class bind
     * assigns it to.
     */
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
    public final CardView aiMotherFatherPhoto;

    @NonNull
    public final LinearLayout babyFeature;

    @NonNull
    public final TextView babyGender;

    @NonNull
    public final LinearLayout bottomLay;

    @NonNull
    public final LinearLayout childFeature;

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

    @NonNull
    public final TextView mBack;

    /**
     * Unlike the others, this is not looked up by id: bind assigns the root view itself, so main
     * and getRoot() are the same object.
     */
    @NonNull
    public final RelativeLayout main;

    @NonNull
    public final LinearLayout maleSel;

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
    public final ConstraintLayout saved;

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
    public final TextView textOfAdavancedSetting;

    @NonNull
    public final RelativeLayout topLay;

    /**
     * Takes views that bind has already found and type-checked, in the same order as the fields.
     * It only stores them and checks nothing, so the non-null guarantee rests entirely on bind.
     */
    private FragmentBabyBinding(@NonNull RelativeLayout rootView, @NonNull ConstraintLayout adLay,
            @NonNull ImageView addFath, @NonNull ImageView addMoth, @NonNull ConstraintLayout advanceLayout,
            @NonNull ImageView advanceLayoutArrow, @NonNull CardView aiMotherFatherPhoto,
            @NonNull LinearLayout babyFeature, @NonNull TextView babyGender, @NonNull LinearLayout bottomLay,
            @NonNull LinearLayout childFeature, @NonNull LinearLayout customBabyRootLay, @NonNull TextView fBack,
            @NonNull LinearLayout femaleSel, @NonNull RelativeLayout generateBaby, @NonNull TextView generateBabyText,
            @NonNull LinearLayout girlFeature, @NonNull RelativeLayout header, @NonNull TextView mBack,
            @NonNull RelativeLayout main, @NonNull LinearLayout maleSel,
            @NonNull LinearLayout parentPercentageSelectionLay, @NonNull TextView parentText,
            @NonNull TextView proAiBabyGen, @NonNull ImageView proImageView, @NonNull RangeSlider rangeSlider,
            @NonNull ImageView replaceFath, @NonNull ImageView replaceMoth, @NonNull ConstraintLayout saved,
            @NonNull LinearLayout skinSelectionLayout, @NonNull ImageView skintype1, @NonNull ImageView skintype2,
            @NonNull ImageView skintype3, @NonNull ImageView skintype4, @NonNull TextView textOfAdavancedSetting,
            @NonNull RelativeLayout topLay) {
        this.rootView = rootView;
        this.adLay = adLay;
        this.addFath = addFath;
        this.addMoth = addMoth;
        this.advanceLayout = advanceLayout;
        this.advanceLayoutArrow = advanceLayoutArrow;
        this.aiMotherFatherPhoto = aiMotherFatherPhoto;
        this.babyFeature = babyFeature;
        this.babyGender = babyGender;
        this.bottomLay = bottomLay;
        this.childFeature = childFeature;
        this.customBabyRootLay = customBabyRootLay;
        this.fBack = fBack;
        this.femaleSel = femaleSel;
        this.generateBaby = generateBaby;
        this.generateBabyText = generateBabyText;
        this.girlFeature = girlFeature;
        this.header = header;
        this.mBack = mBack;
        this.main = main;
        this.maleSel = maleSel;
        this.parentPercentageSelectionLay = parentPercentageSelectionLay;
        this.parentText = parentText;
        this.proAiBabyGen = proAiBabyGen;
        this.proImageView = proImageView;
        this.rangeSlider = rangeSlider;
        this.replaceFath = replaceFath;
        this.replaceMoth = replaceMoth;
        this.saved = saved;
        this.skinSelectionLayout = skinSelectionLayout;
        this.skintype1 = skintype1;
        this.skintype2 = skintype2;
        this.skintype3 = skintype3;
        this.skintype4 = skintype4;
        this.textOfAdavancedSetting = textOfAdavancedSetting;
        this.topLay = topLay;
    }

    /**
     * Returns the view bind was given, the top of the tree that every other field lies under.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent the inflater has no container to build layout params from, so the root
     * element's layout attributes are dropped. Use the three-argument form when the container is
     * known.
     */
    @NonNull
    public static FragmentBabyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates fragment_baby and binds it. parent may be null only when attachToParent is false,
     * because attaching calls parent.addView directly.
     */
    @NonNull
    public static FragmentBabyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params for the
        // root from the parent's type without adding the root yet. inflate then returns the
        // layout's own root rather than parent, which bind needs, because it casts that view to
        // RelativeLayout.
        View root = inflater.inflate(R.layout.fragment_baby, parent, false);
        // Attaching here, after inflation, keeps root as the value passed to bind. With
        // attachToParent true and a null parent, this throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind can still throw if the inflated layout lacks a required id, so a layout edit that
        // removes or renames one surfaces here at runtime.
        return bind(root);
    }

    /**
     * Works on any tree already inflated from this layout. The root must be a RelativeLayout and
     * every id below must be found under it; otherwise bind throws instead of returning a partial
     * binding.
     */
    @NonNull
    public static FragmentBabyBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so that when a lookup fails and control leaves
        // the block, it still names the missing view.
        int id;
        // Labelled block used as a single failure exit: each check breaks out of it, skipping the
        // constructor call and falling through to the throw. Only a complete set of views reaches
        // the return.
        missingId: {
            id = R.id.adLay;
            // findChildViewById is generic, so assigning its result to ConstraintLayout implies a
            // cast. A view with this id but a different class fails with ClassCastException rather
            // than yielding null.
            ConstraintLayout adLay = ViewBindings.findChildViewById(rootView, id);
            // Checks run in field order, so when several ids are absent only the first in this
            // sequence is reported. For example, with both adLay and topLay missing, the message
            // names adLay.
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

            id = R.id.aiMotherFatherPhoto;
            CardView aiMotherFatherPhoto = ViewBindings.findChildViewById(rootView, id);
            if (aiMotherFatherPhoto == null) {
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

            id = R.id.mBack;
            TextView mBack = ViewBindings.findChildViewById(rootView, id);
            if (mBack == null) {
                break missingId;
            }

            // The root is taken as main directly rather than searched for. This cast throws
            // ClassCastException if the root is not a RelativeLayout, but only after every lookup
            // above it has succeeded.
            RelativeLayout main = (RelativeLayout) rootView;

            id = R.id.maleSel;
            LinearLayout maleSel = ViewBindings.findChildViewById(rootView, id);
            if (maleSel == null) {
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

            id = R.id.saved;
            ConstraintLayout saved = ViewBindings.findChildViewById(rootView, id);
            if (saved == null) {
                break missingId;
            }

            id = R.id.skinSelectionLayout;
            LinearLayout skinSelectionLayout = ViewBindings.findChildViewById(rootView, id);
            if (skinSelectionLayout == null) {
                break missingId;
            }

            // skintype1 through skintype4 are separate ids with no shared lookup. Adding another
            // means a new field, a constructor parameter, a lookup block here and an argument in
            // the constructor call.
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

            id = R.id.textOfAdavancedSetting;
            TextView textOfAdavancedSetting = ViewBindings.findChildViewById(rootView, id);
            if (textOfAdavancedSetting == null) {
                break missingId;
            }

            id = R.id.topLay;
            RelativeLayout topLay = ViewBindings.findChildViewById(rootView, id);
            if (topLay == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order, which matches the field order;
            // main is passed as the same object as the cast root. Many parameters share a type
            // (ImageView, LinearLayout), so swapping two would still compile and silently bind the
            // wrong view.
            return new FragmentBabyBinding((RelativeLayout) rootView, adLay, addFath, addMoth, advanceLayout,
                    advanceLayoutArrow, aiMotherFatherPhoto, babyFeature, babyGender, bottomLay, childFeature,
                    customBabyRootLay, fBack, femaleSel, generateBaby, generateBabyText, girlFeature, header, mBack,
                    main, maleSel, parentPercentageSelectionLay, parentText, proAiBabyGen, proImageView, rangeSlider,
                    replaceFath, replaceMoth, saved, skinSelectionLayout, skintype1, skintype2, skintype3, skintype4,
                    textOfAdavancedSetting, topLay);
        }
        // Reached only through a break, with id set to the failed lookup. getResourceName turns
        // the integer into a package:type/name string, so a missing adLay gives a name ending in
        // id/adLay.
        String missingId = rootView.getResources().getResourceName(id);
        // A required view that the layout lacks is reported as a NullPointerException whose
        // message carries the resource name rather than a raw integer id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
