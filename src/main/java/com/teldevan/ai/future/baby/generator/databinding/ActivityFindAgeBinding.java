/*
 * Gives the activity_find_age layout a typed final field for each required view. Both inflate
 * methods build the view tree and pass its root to bind. bind looks up each id in a fixed order
 * and either returns a fully populated object or throws a NullPointerException naming the first id
 * it could not find. The layoutShimmer child is wrapped in its own nested binding, and main is the
 * root view itself rather than a looked-up child.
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldevan.ai.future.baby.generator.R;

public final class ActivityFindAgeBinding implements ViewBinding {
    public final ImageView addImage;
    public final ImageView backAge;
    public final LinearLayout findAge;
    public final RelativeLayout header;
    public final TextView imageAge;
    public final LayoutLoadingSmallNativeBinding layoutShimmer;
    /**
     * Holds the same object as rootView, because bind casts the root instead of searching for it.
     */
    public final RelativeLayout main;
    public final FrameLayout nativeAD;
    private final RelativeLayout rootView;

    public final ConstraintLayout saved;

    private ActivityFindAgeBinding(RelativeLayout rootView, ImageView addImage, ImageView backAge, LinearLayout findAge, RelativeLayout header, TextView imageAge,
            LayoutLoadingSmallNativeBinding layoutShimmer, RelativeLayout main, FrameLayout nativeAD, ConstraintLayout saved) {
        this.rootView = rootView;
        this.addImage = addImage;
        this.backAge = backAge;
        this.findAge = findAge;
        this.header = header;
        this.imageAge = imageAge;
        this.layoutShimmer = layoutShimmer;
        this.main = main;
        this.nativeAD = nativeAD;
        this.saved = saved;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ActivityFindAgeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityFindAgeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here; parent only lets the inflater build fitting LayoutParams.
        // Attaching by hand afterwards keeps root as the layout's own top view, which bind needs,
        // whereas attaching during inflate would return parent. With attachToParent true, a null
        // parent throws at addView.
        View root = inflater.inflate(R.layout.activity_find_age, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityFindAgeBinding bind(View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            // The order of these checks decides which id the error reports: with both backAge and
            // saved absent, backAge is named because the block exits at the first null.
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

            id = R.id.findAge;
            LinearLayout findAge = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (findAge == null) {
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
            // Built as soon as its view is found, before nativeAD and saved are checked; if either
            // is missing, this nested binding is dropped when the method throws.
            LayoutLoadingSmallNativeBinding binding_layoutShimmer = LayoutLoadingSmallNativeBinding.bind(layoutShimmer);

            RelativeLayout main = (RelativeLayout) rootView;

            id = R.id.nativeAD;
            FrameLayout nativeAD = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (nativeAD == null) {
                break missingId;
            }

            id = R.id.saved;
            ConstraintLayout saved = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (saved == null) {
                break missingId;
            }

            return new ActivityFindAgeBinding((RelativeLayout) rootView, addImage, backAge, findAge,
                    header, imageAge, binding_layoutShimmer, main, nativeAD, saved);
        }
        // Reached only through a break, when id still holds the value whose lookup returned null;
        // getResourceName gives the package:id/name form, so a missing saved view is reported with
        // a name ending in id/saved.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
