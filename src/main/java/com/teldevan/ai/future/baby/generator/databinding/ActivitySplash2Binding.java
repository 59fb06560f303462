/*
 * Binds the second splash layout, whose root is a MotionLayout, to typed fields. inflate builds
 * the tree from R.layout.activity_splash2, and bind finds each required child by id and passes
 * them to the private constructor. A missing id stops binding with a NullPointerException naming
 * that id.
 */
package com.teldevan.ai.future.baby.generator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.teldevan.ai.future.baby.generator.R;

public final class ActivitySplash2Binding implements ViewBinding {
    @NonNull
    private final MotionLayout rootView;

    @NonNull
    public final ConstraintLayout backgroundLayout;

    @NonNull
    public final ImageView greenplant;

    /**
     * The same object as the root returned by getRoot; bind fills it by casting the root rather
     * than by a lookup.
     */
    @NonNull
    public final MotionLayout motionLayout;

    @NonNull
    public final ImageView nameImage;

    @NonNull
    public final MaterialButton startBtn;

    @NonNull
    public final ImageView whiteplant;

    private ActivitySplash2Binding(@NonNull MotionLayout rootView, @NonNull ConstraintLayout backgroundLayout,
            @NonNull ImageView greenplant, @NonNull MotionLayout motionLayout, @NonNull ImageView nameImage,
            @NonNull MaterialButton startBtn, @NonNull ImageView whiteplant) {
        this.rootView = rootView;
        this.backgroundLayout = backgroundLayout;
        this.greenplant = greenplant;
        this.motionLayout = motionLayout;
        this.nameImage = nameImage;
        this.startBtn = startBtn;
        this.whiteplant = whiteplant;
    }

    @Override
    @NonNull
    public MotionLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplash2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * As with the other inflate, attachToParent true needs a non-null parent. Inflation itself
     * never attaches, so the binding's root is the inflated MotionLayout, not the parent.
     */
    @NonNull
    public static ActivitySplash2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_splash2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplash2Binding bind(@NonNull View rootView) {
        // Breaks out of the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.backgroundLayout;
            ConstraintLayout backgroundLayout = ViewBindings.findChildViewById(rootView, id);
            if (backgroundLayout == null) {
                break missingId;
            }

            id = R.id.greenplant;
            ImageView greenplant = ViewBindings.findChildViewById(rootView, id);
            if (greenplant == null) {
                break missingId;
            }

            // The root is taken by a cast because findChildViewById searches only descendants. A
            // root that is not a MotionLayout throws ClassCastException here, after
            // backgroundLayout and greenplant have already been found.
            MotionLayout motionLayout = (MotionLayout) rootView;

            id = R.id.nameImage;
            ImageView nameImage = ViewBindings.findChildViewById(rootView, id);
            if (nameImage == null) {
                break missingId;
            }

            id = R.id.startBtn;
            // MaterialButton comes from the Material Components library. A view with this id but
            // another class throws ClassCastException at this assignment rather than breaking out.
            MaterialButton startBtn = ViewBindings.findChildViewById(rootView, id);
            if (startBtn == null) {
                break missingId;
            }

            id = R.id.whiteplant;
            ImageView whiteplant = ViewBindings.findChildViewById(rootView, id);
            if (whiteplant == null) {
                break missingId;
            }

            return new ActivitySplash2Binding((MotionLayout) rootView, backgroundLayout, greenplant, motionLayout,
                    nameImage, startBtn, whiteplant);
        }
        // Only reached by a break, with id holding the first missing id in lookup order; for
        // example, a layout missing both startBtn and whiteplant reports startBtn.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
