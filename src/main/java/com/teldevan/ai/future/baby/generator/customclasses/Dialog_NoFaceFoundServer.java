/*
 * Builds a full-width dialog pinned to the bottom of the screen from the no-face layout, and ties
 * its only button to closing both the dialog and the activity.
 */
package com.teldevan.ai.future.baby.generator.customclasses;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.teldevan.ai.future.baby.generator.databinding.DialogNoFaceBinding;

/**
 * The no-face dialog that Processing builds inline, for callers outside it. It cannot be
 * cancelled; OK closes it and finishes the activity it belongs to.
 */
public class Dialog_NoFaceFoundServer extends Dialog {

    public Dialog_NoFaceFoundServer(Activity activity) {
        super(activity);
        DialogNoFaceBinding binding = DialogNoFaceBinding.inflate(getLayoutInflater());
        // This must come before setContentView, because requesting a window feature after content
        // is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(binding.getRoot());
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The transparent background lets the layout's own shape show in place of the default
            // dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
        }
        setCancelable(false);

        binding.okNoFacesIn.setOnClickListener(v -> {
            // Dismissed before finish so the dialog does not stay attached to a finishing
            // activity's window.
            dismiss();
            activity.finish();
        });
    }
}
