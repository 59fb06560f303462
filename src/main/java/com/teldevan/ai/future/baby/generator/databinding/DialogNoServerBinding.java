/*
 * Holds typed references to the three text views of the dialog_no_server layout, whose root must
 * be a CardView. Callers obtain an instance from an inflate overload or from bind on an existing
 * root. bind resolves the children in field order and either returns a fully populated binding or
 * throws naming the first id it could not find.
 */
package com.teldevan.ai.future.baby.generator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldevan.ai.future.baby.generator.R;

public final class DialogNoServerBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView cancelWarningDialog;

    @NonNull
    public final TextView kjdnkjds;

    @NonNull
    public final TextView warningTitle;

    private DialogNoServerBinding(@NonNull CardView rootView,
            @NonNull TextView cancelWarningDialog, @NonNull TextView kjdnkjds,
            @NonNull TextView warningTitle) {
        this.rootView = rootView;
        this.cancelWarningDialog = cancelWarningDialog;
        this.kjdnkjds = kjdnkjds;
        this.warningTitle = warningTitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogNoServerBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating without a parent, so the returned root is detached and its
        // layout_ attributes are not turned into LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNoServerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_no_server, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogNoServerBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.cancel_warning_dialog;
            // The generic lookup casts to the local's type, so a view carrying this id that is not
            // a TextView fails with ClassCastException rather than being skipped.
            TextView cancelWarningDialog = ViewBindings.findChildViewById(rootView, id);
            if (cancelWarningDialog == null) {
                break missingId;
            }

            id = R.id.kjdnkjds;
            TextView kjdnkjds = ViewBindings.findChildViewById(rootView, id);
            if (kjdnkjds == null) {
                break missingId;
            }

            id = R.id.warningTitle;
            TextView warningTitle = ViewBindings.findChildViewById(rootView, id);
            if (warningTitle == null) {
                break missingId;
            }

            // Reached only when all three lookups succeeded; the cast throws if the root is not a
            // CardView.
            return new DialogNoServerBinding((CardView) rootView, cancelWarningDialog, kjdnkjds,
                    warningTitle);
        }
        // For example, a layout lacking kjdnkjds reports that id here, since cancel_warning_dialog
        // was found first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
