/*
 * Holds the root of layout_loading_small_native. inflate builds that root and passes it to bind,
 * which rejects null and wraps the view. There are no child lookups that could fail.
 */
package com.teldevan.ai.future.baby.generator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldevan.ai.future.baby.generator.R;

/**
 * Handle to layout_loading_small_native, a placeholder that other layouts include; no code reads a view inside it.
 */
public final class LayoutLoadingSmallNativeBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private LayoutLoadingSmallNativeBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLoadingSmallNativeBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent, so the root is built without container
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLoadingSmallNativeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true requires a non-null parent. Inflating detached and then calling
        // addView gives the same tree as attaching in the inflater.
        View root = inflater.inflate(R.layout.layout_loading_small_native, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLoadingSmallNativeBinding bind(@NonNull View rootView) {
        // A null root is the only failure, reported with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new LayoutLoadingSmallNativeBinding(rootView);
    }
}
