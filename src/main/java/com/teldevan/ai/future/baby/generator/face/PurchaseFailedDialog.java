/*
 * Shows a modal, untitled purchase-failure dialog over the given activity and closes it when its
 * single card button is tapped. The constructor rejects null arguments, show() builds a fresh
 * Dialog on the UI thread and stores it in a field, and the listener attached by setupYesButton
 * reads that field to dismiss it. The fragment manager and adapter are stored but not read here.
 */
package com.teldevan.ai.future.baby.generator.face;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;

import com.teldevan.ai.future.baby.generator.R;

public class PurchaseFailedDialog{


    private final Activity activity;
    private final FragmentManager fragmentManager;
    private FacePackResultAdapter facePackResultAdapter;
    private Dialog dialog;


    public PurchaseFailedDialog(Activity activity, FragmentManager fragmentManager, FacePackResultAdapter facePackResultAdapter) {
        if (activity == null) {
            throw new IllegalArgumentException("Activity cannot be null");
        }
        if (fragmentManager == null) {
            throw new IllegalArgumentException("FragmentManager cannot be null");
        }
        if (facePackResultAdapter == null) {
            throw new IllegalArgumentException("Adapter cannot be null");
        }
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        this.facePackResultAdapter = facePackResultAdapter;
    }


    public void show() {
        if (activity == null || activity.isFinishing()) {
            return;
        }

        // runOnUiThread runs the block at once when already on the main thread and posts it
        // otherwise, so show() can be called from any thread; each call replaces the stored
        // dialog.
        activity.runOnUiThread(() -> {
            dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_purchase_failed);
            if (dialog.getWindow() != null) {
                // Full width with content height; the transparent background lets the layout's own
                // card show instead of the default dialog frame.
                dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.getWindow().setGravity(Gravity.CENTER);
                dialog.getWindow().setWindowAnimations(R.style.RatingDialogAnimation);
            }

            CardView btnYes = dialog.findViewById(R.id.viewCollection);
            if (btnYes != null) {
                setupYesButton(btnYes);
            }

            // Not cancelable, so back presses and outside taps leave it open and the button is the
            // only way to close it.
            dialog.setCancelable(false);
            dialog.show();
        });
    }


    private void setupYesButton(CardView btnYes) {
        if (btnYes == null) {
            return;
        }
        btnYes.setOnClickListener(view -> {
            // Check if the activity and dialog are valid
            if (activity != null && !activity.isFinishing()) {
                // Dismisses only the dialog stored by the latest show() call, and only while it is
                // on screen.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }


}
