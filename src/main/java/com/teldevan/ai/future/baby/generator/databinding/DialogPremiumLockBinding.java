/*
 * Exposes the four named children of the dialog_premium_lock layout, a FrameLayout root with a
 * CardView, an ImageView and two TextViews, as final fields. Both inflate overloads funnel into
 * bind. bind builds the instance only after every lookup returns a view, so callers can use each
 * field without null checks.
 */
package com.teldevan.ai.future.baby.generator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldevan.ai.future.baby.generator.R;

public final class DialogPremiumLockBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CardView btnUpgrade;

    @NonNull
    public final ImageView imagelock;

    @NonNull
    public final TextView saveToGalleryText;

    @NonNull
    public final TextView title;

    private DialogPremiumLockBinding(@NonNull FrameLayout rootView, @NonNull CardView btnUpgrade,
            @NonNull ImageView imagelock, @NonNull TextView saveToGalleryText,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.btnUpgrade = btnUpgrade;
        this.imagelock = imagelock;
        this.saveToGalleryText = saveToGalleryText;
        this.title = title;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPremiumLockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true with a null parent fails at addView with NullPointerException; with
     * false the parent may be null or not.
     */
    @NonNull
    public static DialogPremiumLockBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument stays false even when attaching, so that the inflated root, not the
        // parent, is returned and handed to bind.
        View root = inflater.inflate(R.layout.dialog_premium_lock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPremiumLockBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        // Leaving this block by break skips the return and lands on the error path, so the code
        // after it runs only on a failed lookup.
        missingId: {
            id = R.id.btnUpgrade;
            CardView btnUpgrade = ViewBindings.findChildViewById(rootView, id);
            if (btnUpgrade == null) {
                break missingId;
            }

            id = R.id.imagelock;
            ImageView imagelock = ViewBindings.findChildViewById(rootView, id);
            if (imagelock == null) {
                break missingId;
            }

            id = R.id.saveToGalleryText;
            TextView saveToGalleryText = ViewBindings.findChildViewById(rootView, id);
            if (saveToGalleryText == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root cast requires the layout's top element to be a FrameLayout; it is reached
            // only after all four ids resolved.
            return new DialogPremiumLockBinding((FrameLayout) rootView, btnUpgrade, imagelock,
                    saveToGalleryText, title);
        }
        // Names the first absent view in lookup order, so with both btnUpgrade and title missing
        // the message mentions only btnUpgrade.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
