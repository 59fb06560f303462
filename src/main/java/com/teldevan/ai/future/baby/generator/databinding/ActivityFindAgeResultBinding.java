/*
 * Collects the required views of the activity_find_age_result layout into one object whose public
 * fields give typed access to each child. The inflate overloads create the tree and hand its root
 * to bind. bind fetches every id in a fixed sequence, wraps the layoutShimmer view in a nested
 * LayoutLoadingAdsNativeBinding, takes main as the root itself, and then calls the private
 * constructor. If any lookup returns null, construction stops and a NullPointerException carries
 * the resource name of that view.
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

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldevan.ai.future.baby.generator.R;

public final class ActivityFindAgeResultBinding implements ViewBinding {
    public final ImageView addImage;
    public final ImageView backAge;
    public final CardView btnUpgrade;
    public final LinearLayout findAge;
    public final ImageView goHome;
    public final RelativeLayout header;
    public final TextView imageAge;
    /**
     * Typed as LayoutLoadingAdsNativeBinding, while ActivityFindAgeBinding uses
     * LayoutLoadingSmallNativeBinding for a view with the same layoutShimmer id, so code shared
     * between the two screens cannot treat the two fields as one type.
     */
    public final LayoutLoadingAdsNativeBinding layoutShimmer;
    public final CardView lockCard;
    public final FrameLayout lockFrame;
    public final ImageView lockImage;
    /**
     * Same object as rootView; bind passes the cast root for both.
     */
    public final RelativeLayout main;
    public final FrameLayout nativeAD;
    public final ImageView plusImage;
    private final RelativeLayout rootView;

    public final TextView saveToGalleryText;
    public final ConstraintLayout saved;
    public final TextView title;

    /**
     * Private, so bind is the only way to get an instance, and bind reaches this call only after
     * every lookup has returned non-null. The argument order must match the call in bind, because
     * many neighbouring parameters share a type.
     */
    private ActivityFindAgeResultBinding(RelativeLayout rootView, ImageView addImage, ImageView backAge, CardView btnUpgrade,
            LinearLayout findAge, ImageView goHome, RelativeLayout header, TextView imageAge,
            LayoutLoadingAdsNativeBinding layoutShimmer, CardView lockCard, FrameLayout lockFrame,
            ImageView lockImage, RelativeLayout main, FrameLayout nativeAD, ImageView plusImage,
            TextView saveToGalleryText, ConstraintLayout saved, TextView title) {
        this.rootView = rootView;
        this.addImage = addImage;
        this.backAge = backAge;
        this.btnUpgrade = btnUpgrade;
        this.findAge = findAge;
        this.goHome = goHome;
        this.header = header;
        this.imageAge = imageAge;
        this.layoutShimmer = layoutShimmer;
        this.lockCard = lockCard;
        this.lockFrame = lockFrame;
        this.lockImage = lockImage;
        this.main = main;
        this.nativeAD = nativeAD;
        this.plusImage = plusImage;
        this.saveToGalleryText = saveToGalleryText;
        this.saved = saved;
        this.title = title;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ActivityFindAgeResultBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityFindAgeResultBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated detached even when attachToParent is true, so the returned root
        // is the layout's own top view; parent still shapes its LayoutParams. Passing true with a
        // null parent throws at addView.
        View root = inflater.inflate(R.layout.activity_find_age_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityFindAgeResultBinding bind(View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            // Lookups run in this order and stop at the first null, so if lockCard and title are
            // both absent, the error names only lockCard and the later views are never searched.
            id = R.id.addImage;
            ImageView addImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (addImage == null) {
                break missingId;
            }

            id = R.id.backAge;
            ImageView backAge = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (backAge == null) {
                break missingId;
            }

            id = R.id.btnUpgrade;
            CardView btnUpgrade = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (btnUpgrade == null) {
                break missingId;
            }

            id = R.id.findAge;
            LinearLayout findAge = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (findAge == null) {
                break missingId;
            }

            id = R.id.goHome;
            ImageView goHome = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (goHome == null) {
                break missingId;
            }

            id = R.id.header;
            RelativeLayout header = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.imageAge;
            TextView imageAge = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (imageAge == null) {
                break missingId;
            }

            id = R.id.layoutShimmer;
            View layoutShimmer = ViewBindings.findChildViewById(rootView, id);
            if (layoutShimmer == null) {
                break missingId;
            }
            // The nested binding is built before lockCard through title are checked, so a later
            // missing view discards it along with everything else found so far.
            LayoutLoadingAdsNativeBinding binding_layoutShimmer = LayoutLoadingAdsNativeBinding.bind(layoutShimmer);

            id = R.id.lockCard;
            CardView lockCard = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (lockCard == null) {
                break missingId;
            }

            id = R.id.lockFrame;
            FrameLayout lockFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (lockFrame == null) {
                break missingId;
            }

            id = R.id.lockImage;
            ImageView lockImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (lockImage == null) {
                break missingId;
            }

            // Taken from the root by cast, not looked up; a root of another class throws
            // ClassCastException here, as does any found child whose class does not match its
            // cast.
            RelativeLayout main = (RelativeLayout) rootView;

            id = R.id.nativeAD;
            FrameLayout nativeAD = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (nativeAD == null) {
                break missingId;
            }

            id = R.id.plusImage;
            ImageView plusImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (plusImage == null) {
                break missingId;
            }

            id = R.id.saveToGalleryText;
            TextView saveToGalleryText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (saveToGalleryText == null) {
                break missingId;
            }

            id = R.id.saved;
            ConstraintLayout saved = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (saved == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // rootView is cast a second time for the root slot, so rootView and main end up
            // referencing one object.
            return new ActivityFindAgeResultBinding((RelativeLayout) rootView, addImage, backAge,
                    btnUpgrade, findAge, goHome, header, imageAge, binding_layoutShimmer, lockCard,
                    lockFrame, lockImage, main, nativeAD, plusImage, saveToGalleryText, saved, title);
        }
        // Only a break reaches this line, and id then holds the last value assigned, the one whose
        // lookup failed; the message is built from its resource name, not the field name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
