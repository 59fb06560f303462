/*
 * Wraps the dialog_wait_or_notify layout, a FrameLayout root containing two CardViews, notifyBtn
 * and waitBtn, in a binding with typed final fields. bind looks up notifyBtn then waitBtn and
 * throws naming the first missing one. The inflate overloads inflate the layout and delegate to
 * bind.
 */
package com.teldevan.ai.future.baby.generator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldevan.ai.future.baby.generator.R;

public final class DialogWaitOrNotifyBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CardView notifyBtn;

    @NonNull
    public final CardView waitBtn;

    private DialogWaitOrNotifyBinding(@NonNull FrameLayout rootView, @NonNull CardView notifyBtn,
            @NonNull CardView waitBtn) {
        this.rootView = rootView;
        this.notifyBtn = notifyBtn;
        this.waitBtn = waitBtn;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogWaitOrNotifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogWaitOrNotifyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attaching during inflation keeps the returned view as the FrameLayout root rather
        // than the parent. attachToParent true then requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.dialog_wait_or_notify, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogWaitOrNotifyBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.notifyBtn;
            CardView notifyBtn = ViewBindings.findChildViewById(rootView, id);
            if (notifyBtn == null) {
                break missingId;
            }

            id = R.id.waitBtn;
            // Reached only when notifyBtn was found, so for a layout that has just notifyBtn the
            // reported failure is waitBtn.
            CardView waitBtn = ViewBindings.findChildViewById(rootView, id);
            if (waitBtn == null) {
                break missingId;
            }

            // The FrameLayout cast is the last check; a different root type throws
            // ClassCastException here.
            return new DialogWaitOrNotifyBinding((FrameLayout) rootView, notifyBtn, waitBtn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
