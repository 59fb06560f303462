/*
 * Binds the main splash layout, rooted in a RelativeLayout, to typed fields for its text views,
 * progress bar, image, card and FullScreenVideoView. inflate builds the tree from
 * R.layout.activity_splash and hands it to bind. bind looks up each required child in alphabetical
 * field order, passes them to the private constructor, and throws a NullPointerException naming
 * the first id it cannot find. The binding only holds references; it sets no text, progress or
 * video itself.
 */
package com.teldevan.ai.future.baby.generator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldevan.ai.future.baby.generator.R;
import com.teldevan.ai.future.baby.generator.data.FullScreenVideoView;

public final class ActivitySplashBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView acceptAndContinue;

    @NonNull
    public final CardView appIcon;

    @NonNull
    public final LinearLayout bottom;

    @NonNull
    public final LinearLayout loadinggg;

    /**
     * Not found by a lookup: bind stores the root here, so this field and getRoot() are the same
     * RelativeLayout.
     */
    @NonNull
    public final RelativeLayout main;

    @NonNull
    public final TextView mainTitle;

    @NonNull
    public final TextView percentage;

    /**
     * Its class lives in the app's data package. bind only checks that a view with this id exists
     * and casts it to that type.
     */
    @NonNull
    public final FullScreenVideoView processing;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ImageView splashImage;

    @NonNull
    public final TextView terms;

    @NonNull
    public final TextView thisActionMay;

    private ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull TextView acceptAndContinue,
            @NonNull CardView appIcon, @NonNull LinearLayout bottom, @NonNull LinearLayout loadinggg,
            @NonNull RelativeLayout main, @NonNull TextView mainTitle, @NonNull TextView percentage,
            @NonNull FullScreenVideoView processing, @NonNull ProgressBar progressBar, @NonNull ImageView splashImage,
            @NonNull TextView terms, @NonNull TextView thisActionMay) {
        this.rootView = rootView;
        this.acceptAndContinue = acceptAndContinue;
        this.appIcon = appIcon;
        this.bottom = bottom;
        this.loadinggg = loadinggg;
        this.main = main;
        this.mainTitle = mainTitle;
        this.percentage = percentage;
        this.processing = processing;
        this.progressBar = progressBar;
        this.splashImage = splashImage;
        this.terms = terms;
        this.thisActionMay = thisActionMay;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches, so the parent only supplies the root's LayoutParams. When
     * attachToParent is true, the parent must be non-null and receives the root through addView
     * before bind runs, so a failed bind leaves the root attached.
     */
    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any tree whose root is a RelativeLayout and whose descendants include a view for
     * each of the eleven looked-up ids.
     */
    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.acceptAndContinue;
            TextView acceptAndContinue = ViewBindings.findChildViewById(rootView, id);
            if (acceptAndContinue == null) {
                break missingId;
            }

            id = R.id.appIcon;
            CardView appIcon = ViewBindings.findChildViewById(rootView, id);
            if (appIcon == null) {
                break missingId;
            }

            id = R.id.bottom;
            LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
            if (bottom == null) {
                break missingId;
            }

            id = R.id.loadinggg;
            LinearLayout loadinggg = ViewBindings.findChildViewById(rootView, id);
            if (loadinggg == null) {
                break missingId;
            }

            // The cast sits between the loadinggg and mainTitle lookups because main sorts there
            // alphabetically. On a bad tree, this position decides whether a ClassCastException or
            // a missing-id NullPointerException is seen first.
            RelativeLayout main = (RelativeLayout) rootView;

            id = R.id.mainTitle;
            TextView mainTitle = ViewBindings.findChildViewById(rootView, id);
            if (mainTitle == null) {
                break missingId;
            }

            id = R.id.percentage;
            TextView percentage = ViewBindings.findChildViewById(rootView, id);
            if (percentage == null) {
                break missingId;
            }

            id = R.id.processing;
            // A view with this id but another class throws ClassCastException here instead of
            // breaking out, because only null breaks.
            FullScreenVideoView processing = ViewBindings.findChildViewById(rootView, id);
            if (processing == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.splashImage;
            ImageView splashImage = ViewBindings.findChildViewById(rootView, id);
            if (splashImage == null) {
                break missingId;
            }

            id = R.id.terms;
            TextView terms = ViewBindings.findChildViewById(rootView, id);
            if (terms == null) {
                break missingId;
            }

            id = R.id.thisActionMay;
            TextView thisActionMay = ViewBindings.findChildViewById(rootView, id);
            if (thisActionMay == null) {
                break missingId;
            }

            return new ActivitySplashBinding((RelativeLayout) rootView, acceptAndContinue, appIcon, bottom, loadinggg,
                    main, mainTitle, percentage, processing, progressBar, splashImage, terms, thisActionMay);
        }
        // id holds the id set just before the failed lookup; for example, a layout missing only
        // terms yields a name ending in ":id/terms".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
