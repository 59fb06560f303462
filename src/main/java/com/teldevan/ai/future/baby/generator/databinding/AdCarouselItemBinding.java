/*
 * Binds a carousel item layout that holds a FrameLayout container and an included loading layout.
 * bind finds both by id, wraps the included one in its own LayoutLoadingAdsNativeBinding, and
 * throws a NullPointerException naming the first id it cannot find.
 */
package com.teldevan.ai.future.baby.generator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldevan.ai.future.baby.generator.R;

public final class AdCarouselItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout adContainer;

    /**
     * A nested binding rather than a plain view, so callers reach the included layout's children
     * through it.
     */
    @NonNull
    public final LayoutLoadingAdsNativeBinding layoutShimmer;

    private AdCarouselItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout adContainer,
            @NonNull LayoutLoadingAdsNativeBinding layoutShimmer) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.layoutShimmer = layoutShimmer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdCarouselItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdCarouselItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.ad_carousel_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdCarouselItemBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the id of the first missing view.
        int id;
        missingId: {
            // The resource id is ad_container while the field is adContainer; an error message
            // reports the resource name, not the field name.
            id = R.id.ad_container;
            FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }

            id = R.id.layoutShimmer;
            // Looked up as plain View, because only the included layout's root is needed here to
            // hand to the nested bind.
            View layoutShimmer = ViewBindings.findChildViewById(rootView, id);
            if (layoutShimmer == null) {
                break missingId;
            }
            // The included root is passed on only after its presence is checked, so a missing
            // layoutShimmer id is reported by this class before the nested bind runs.
            LayoutLoadingAdsNativeBinding binding_layoutShimmer = LayoutLoadingAdsNativeBinding.bind(layoutShimmer);

            return new AdCarouselItemBinding((FrameLayout) rootView, adContainer, binding_layoutShimmer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
