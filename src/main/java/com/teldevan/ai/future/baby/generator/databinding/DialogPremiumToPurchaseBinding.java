/*
 * Maps the dialog_premium_to_purchase layout, a RelativeLayout root with a LinearLayout, three
 * ImageViews and a TextView, onto typed final fields. An instance comes from inflate, which
 * inflates and optionally attaches before delegating to bind, or from bind on a view tree inflated
 * elsewhere. bind resolves all five children in field order and throws on the first one missing,
 * so it returns either a complete binding or none.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldevan.ai.future.baby.generator.R;

public final class DialogPremiumToPurchaseBinding implements ViewBinding {
    /**
     * Kept private and returned through getRoot with its concrete RelativeLayout type, so callers
     * need no cast.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout bottomPurchaseBtn;

    @NonNull
    public final ImageView dismissPremiumDialog;

    @NonNull
    public final ImageView facePackPremiumImageView;

    @NonNull
    public final TextView purchaseFPIap;

    @NonNull
    public final ImageView topImageBG;

    private DialogPremiumToPurchaseBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout bottomPurchaseBtn, @NonNull ImageView dismissPremiumDialog,
            @NonNull ImageView facePackPremiumImageView, @NonNull TextView purchaseFPIap,
            @NonNull ImageView topImageBG) {
        this.rootView = rootView;
        this.bottomPurchaseBtn = bottomPurchaseBtn;
        this.dismissPremiumDialog = dismissPremiumDialog;
        this.facePackPremiumImageView = facePackPremiumImageView;
        this.purchaseFPIap = purchaseFPIap;
        this.topImageBG = topImageBG;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPremiumToPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPremiumToPurchaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching lets it build LayoutParams from the
        // root's layout_ attributes, and addView below then uses those parameters.
        View root = inflater.inflate(R.layout.dialog_premium_to_purchase, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPremiumToPurchaseBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        // Five lookups run in a fixed order: bottomPurchaseBtn, dismissPremiumDialog,
        // facePackPremiumImageView, purchaseFPIap, topImageBG. Later ones are skipped once one
        // fails.
        missingId: {
            id = R.id.bottomPurchaseBtn;
            // A view with this id that is not a LinearLayout fails the implicit cast with
            // ClassCastException instead of reaching the missing-id path.
            LinearLayout bottomPurchaseBtn = ViewBindings.findChildViewById(rootView, id);
            if (bottomPurchaseBtn == null) {
                break missingId;
            }

            id = R.id.dismissPremiumDialog;
            ImageView dismissPremiumDialog = ViewBindings.findChildViewById(rootView, id);
            if (dismissPremiumDialog == null) {
                break missingId;
            }

            id = R.id.facePackPremiumImageView;
            ImageView facePackPremiumImageView = ViewBindings.findChildViewById(rootView, id);
            if (facePackPremiumImageView == null) {
                break missingId;
            }

            id = R.id.purchaseFPIap;
            TextView purchaseFPIap = ViewBindings.findChildViewById(rootView, id);
            if (purchaseFPIap == null) {
                break missingId;
            }

            id = R.id.topImageBG;
            ImageView topImageBG = ViewBindings.findChildViewById(rootView, id);
            if (topImageBG == null) {
                break missingId;
            }

            // Every local is non-null here, and the constructor stores them as they are.
            return new DialogPremiumToPurchaseBinding((RelativeLayout) rootView, bottomPurchaseBtn,
                    dismissPremiumDialog, facePackPremiumImageView, purchaseFPIap, topImageBG);
        }
        // If purchaseFPIap were absent, id would still equal its value and the message would end
        // with its resource name in package:id/purchaseFPIap form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
