/*
 * Holds the three TextViews and the tip view of the dialog_upload_photo_single_img layout under a
 * RelativeLayout root. Callers inflate it with or without a parent, or bind a root they already
 * have. bind checks gotIt, headingDialog, headingDialogDes and tip in turn and throws for the
 * first one missing, so a returned binding is always complete.
 */
package com.teldevan.ai.future.baby.generator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldevan.ai.future.baby.generator.R;

public final class DialogUploadPhotoSingleImgBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView gotIt;

    @NonNull
    public final TextView headingDialog;

    @NonNull
    public final TextView headingDialogDes;

    /**
     * Only the id is checked for tip, since the field is plain View and any widget type matches.
     */
    @NonNull
    public final View tip;

    private DialogUploadPhotoSingleImgBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView gotIt, @NonNull TextView headingDialog,
            @NonNull TextView headingDialogDes, @NonNull View tip) {
        this.rootView = rootView;
        this.gotIt = gotIt;
        this.headingDialog = headingDialog;
        this.headingDialogDes = headingDialogDes;
        this.tip = tip;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogUploadPhotoSingleImgBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to passing a null parent and false, which leaves the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUploadPhotoSingleImgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflated root is returned. The explicit addView does the
        // attaching and needs parent to be non-null.
        View root = inflater.inflate(R.layout.dialog_upload_photo_single_img, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUploadPhotoSingleImgBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.gotIt;
            // The search covers descendants of rootView and yields null if rootView is not a
            // ViewGroup.
            TextView gotIt = ViewBindings.findChildViewById(rootView, id);
            if (gotIt == null) {
                break missingId;
            }

            id = R.id.headingDialog;
            TextView headingDialog = ViewBindings.findChildViewById(rootView, id);
            if (headingDialog == null) {
                break missingId;
            }

            id = R.id.headingDialogDes;
            TextView headingDialogDes = ViewBindings.findChildViewById(rootView, id);
            if (headingDialogDes == null) {
                break missingId;
            }

            id = R.id.tip;
            View tip = ViewBindings.findChildViewById(rootView, id);
            if (tip == null) {
                break missingId;
            }

            // Reached only after the four lookups; the cast needs the root to be a RelativeLayout.
            return new DialogUploadPhotoSingleImgBinding((RelativeLayout) rootView, gotIt,
                    headingDialog, headingDialogDes, tip);
        }
        // If tip alone were missing, the three earlier lookups pass and id holds the tip id when
        // this line runs.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
