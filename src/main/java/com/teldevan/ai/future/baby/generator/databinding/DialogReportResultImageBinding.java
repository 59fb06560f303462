/*
 * Binds the dialog_report_result_image layout, a CardView root with four TextViews and one
 * ImageView, to final fields. Every inflation path ends in bind. bind searches the tree for
 * contentWarn, crisis, no_thanks, warningTitle and witeMail in that order and builds the binding
 * only when all five exist.
 */
package com.teldevan.ai.future.baby.generator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldevan.ai.future.baby.generator.R;

public final class DialogReportResultImageBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView contentWarn;

    @NonNull
    public final ImageView crisis;

    @NonNull
    public final TextView noThanks;

    @NonNull
    public final TextView warningTitle;

    @NonNull
    public final TextView witeMail;

    /**
     * Private, so a binding can only be produced by bind after every view was verified non-null.
     */
    private DialogReportResultImageBinding(@NonNull CardView rootView,
            @NonNull TextView contentWarn, @NonNull ImageView crisis, @NonNull TextView noThanks,
            @NonNull TextView warningTitle, @NonNull TextView witeMail) {
        this.rootView = rootView;
        this.contentWarn = contentWarn;
        this.crisis = crisis;
        this.noThanks = noThanks;
        this.warningTitle = warningTitle;
        this.witeMail = witeMail;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogReportResultImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogReportResultImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated against parent but not attached. This keeps the returned root as
        // the inflated CardView while still using the parent for LayoutParams.
        View root = inflater.inflate(R.layout.dialog_report_result_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogReportResultImageBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        // The break target is this block, so any null lookup abandons the remaining searches and
        // falls to the exception that follows it.
        missingId: {
            id = R.id.contentWarn;
            TextView contentWarn = ViewBindings.findChildViewById(rootView, id);
            if (contentWarn == null) {
                break missingId;
            }

            id = R.id.crisis;
            ImageView crisis = ViewBindings.findChildViewById(rootView, id);
            if (crisis == null) {
                break missingId;
            }

            // The field is noThanks while the resource id is no_thanks; the id name is what
            // appears in any error message.
            id = R.id.no_thanks;
            TextView noThanks = ViewBindings.findChildViewById(rootView, id);
            if (noThanks == null) {
                break missingId;
            }

            id = R.id.warningTitle;
            TextView warningTitle = ViewBindings.findChildViewById(rootView, id);
            if (warningTitle == null) {
                break missingId;
            }

            id = R.id.witeMail;
            TextView witeMail = ViewBindings.findChildViewById(rootView, id);
            if (witeMail == null) {
                break missingId;
            }

            // Runs once all five lookups succeeded; a root that is not a CardView fails this cast
            // with ClassCastException.
            return new DialogReportResultImageBinding((CardView) rootView, contentWarn, crisis,
                    noThanks, warningTitle, witeMail);
        }
        // With contentWarn and crisis present but no_thanks absent, id equals the no_thanks id and
        // the message ends with its package:id/no_thanks name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
