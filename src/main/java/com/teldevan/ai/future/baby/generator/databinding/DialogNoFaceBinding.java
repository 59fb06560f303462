/*
 * Binds the dialog_no_face layout, a CardView root holding three text views and one image view, to
 * typed final fields. Both inflate overloads end in bind, which may also be called on a root
 * inflated elsewhere. bind looks up every child by id and calls the private constructor only when
 * all four were found, so a returned instance never has a null field.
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

public final class DialogNoFaceBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView contentWarn;

    @NonNull
    public final TextView okNoFacesIn;

    @NonNull
    public final ImageView warningImage;

    @NonNull
    public final TextView warningTitle;

    private DialogNoFaceBinding(@NonNull CardView rootView, @NonNull TextView contentWarn,
            @NonNull TextView okNoFacesIn, @NonNull ImageView warningImage,
            @NonNull TextView warningTitle) {
        this.rootView = rootView;
        this.contentWarn = contentWarn;
        this.okNoFacesIn = okNoFacesIn;
        this.warningImage = warningImage;
        this.warningTitle = warningTitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogNoFaceBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root stays detached, and any layout_ attributes on it get no
        // LayoutParams from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNoFaceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies LayoutParams here. Attaching is left to addView so it happens
        // exactly when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_no_face, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogNoFaceBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.contentWarn;
            // findChildViewById searches the root's descendants, not the root itself, and returns
            // null when nothing matches.
            TextView contentWarn = ViewBindings.findChildViewById(rootView, id);
            if (contentWarn == null) {
                break missingId;
            }

            id = R.id.ok_no_faces_in;
            TextView okNoFacesIn = ViewBindings.findChildViewById(rootView, id);
            if (okNoFacesIn == null) {
                break missingId;
            }

            id = R.id.warningImage;
            ImageView warningImage = ViewBindings.findChildViewById(rootView, id);
            if (warningImage == null) {
                break missingId;
            }

            id = R.id.warningTitle;
            TextView warningTitle = ViewBindings.findChildViewById(rootView, id);
            if (warningTitle == null) {
                break missingId;
            }

            return new DialogNoFaceBinding((CardView) rootView, contentWarn, okNoFacesIn,
                    warningImage, warningTitle);
        }
        // id still holds the lookup that failed, e.g. ok_no_faces_in when only contentWarn was
        // found, and getResourceName renders it as package:id/name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
