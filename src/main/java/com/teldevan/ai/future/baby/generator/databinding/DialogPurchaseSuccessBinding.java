/*
 * Gives typed access to the dialog_purchase_success layout: a LinearLayout root plus a
 * LottieAnimationView, a TextView named close, a generic view named tip and a CardView. It uses
 * the same four ids as the purchase-failed binding but inflates its own layout. bind requires all
 * four children and otherwise throws naming the first absent one.
 */
package com.teldevan.ai.future.baby.generator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.teldevan.ai.future.baby.generator.R;

public final class DialogPurchaseSuccessBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final TextView close;

    /**
     * Declared as View, so the lookup accepts whatever widget type carries the tip id.
     */
    @NonNull
    public final View tip;

    @NonNull
    public final CardView viewCollection;

    private DialogPurchaseSuccessBinding(@NonNull LinearLayout rootView,
            @NonNull LottieAnimationView animationView, @NonNull TextView close, @NonNull View tip,
            @NonNull CardView viewCollection) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.close = close;
        this.tip = tip;
        this.viewCollection = viewCollection;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPurchaseSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is returned unattached and without parent-derived
        // LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPurchaseSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true needs a non-null parent, since addView is called on it directly.
        View root = inflater.inflate(R.layout.dialog_purchase_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPurchaseSuccessBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        missingId: {
            // Each local's declared type drives the cast inside findChildViewById, so a mismatched
            // widget at this id throws ClassCastException instead of being reported as missing.
            id = R.id.animation_view;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = R.id.close;
            TextView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.tip;
            View tip = ViewBindings.findChildViewById(rootView, id);
            if (tip == null) {
                break missingId;
            }

            id = R.id.viewCollection;
            CardView viewCollection = ViewBindings.findChildViewById(rootView, id);
            if (viewCollection == null) {
                break missingId;
            }

            // Only reached with all four views found; the root must be a LinearLayout for the cast
            // to succeed.
            return new DialogPurchaseSuccessBinding((LinearLayout) rootView, animationView, close,
                    tip, viewCollection);
        }
        // The id left from the last attempted lookup is the missing one, and getResourceName
        // converts it to a package:id/name string.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
