/*
 * Binds the dialog_purchase_failed layout, a LinearLayout root containing a Lottie animation view,
 * a close TextView, a tip view and a CardView, to final fields. The inflate overloads produce the
 * view tree and pass it to bind. bind fetches each child by id and constructs the binding only
 * when none is missing.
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

public final class DialogPurchaseFailedBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final TextView close;

    /**
     * Typed as plain View, so any widget with the tip id satisfies the lookup.
     */
    @NonNull
    public final View tip;

    @NonNull
    public final CardView viewCollection;

    private DialogPurchaseFailedBinding(@NonNull LinearLayout rootView,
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
    public static DialogPurchaseFailedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPurchaseFailedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and attaching separately means bind receives the inflated root
        // itself; with true, inflate would have returned the parent.
        View root = inflater.inflate(R.layout.dialog_purchase_failed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPurchaseFailedBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        // The label turns each null check into a jump past the return to the exception below, so
        // one failure path serves all four lookups.
        missingId: {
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

            // The LinearLayout cast is checked last, after the four children are found, so a wrong
            // root type surfaces as ClassCastException only when the ids are all present.
            return new DialogPurchaseFailedBinding((LinearLayout) rootView, animationView, close,
                    tip, viewCollection);
        }
        // Example: a layout with animation_view but without close throws with the resource name of
        // close, never reaching the tip or viewCollection lookups.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
