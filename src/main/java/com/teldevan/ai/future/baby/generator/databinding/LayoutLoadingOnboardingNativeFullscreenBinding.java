/*
 * Wraps the root of layout_loading_onboarding_native_fullscreen. Both inflate overloads end in
 * bind, and bind only checks the root for null and stores it, because there are no child views to
 * look up.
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
 * Handle to layout_loading_onboarding_native_fullscreen, a placeholder that other layouts include; no code reads a view inside it.
 */
public final class LayoutLoadingOnboardingNativeFullscreenBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private LayoutLoadingOnboardingNativeFullscreenBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLoadingOnboardingNativeFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout attributes have no container to build params from,
        // and the root stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLoadingOnboardingNativeFullscreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always called with attach false, and the view is added by hand
        // afterwards. A non-null parent still supplies the layout params. attachToParent true
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_loading_onboarding_native_fullscreen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLoadingOnboardingNativeFullscreenBinding bind(@NonNull View rootView) {
        // The annotation is not enforced at run time, so a null root fails here with the message
        // rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new LayoutLoadingOnboardingNativeFullscreenBinding(rootView);
    }
}
