/*
 * Shows a bottom-sheet warning with a caller-supplied heading and description plus a button that
 * closes it. The constructor only stores the context and the texts. Each call to showFaceDialog
 * builds a fresh dialog, and it does so only when the context is an Activity that is not
 * finishing.
 */
package com.teldevan.ai.future.baby.generator.face;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.teldevan.ai.future.baby.generator.R;

public class FaceCasesWarningDialog {
    private final String dialogHeading;
    private final String headingDialogDes;
    private final Context mContext;
    private BottomSheetDialog dialog;

    public FaceCasesWarningDialog(Context mContext, String dialogHeading, String headingDialogDes) {
        this.mContext = mContext;
        this.dialogHeading = dialogHeading;
        this.headingDialogDes = headingDialogDes;
    }


    /**
     * Each call replaces the dialog field; the button listener reads that field, so it dismisses
     * the most recently built dialog.
     */
    public void showFaceDialog() {
        if (mContext instanceof Activity && !((Activity) mContext).isFinishing()) {
            dialog = new BottomSheetDialog(mContext);
            // The title feature must be removed before setContentView, or the request fails.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_upload_photo_single_img);

            Window window = dialog.getWindow();
            // All setup and show() sit inside this check, so with a null window no dialog appears.
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Uses the Material sheet container so the sheet opens fully expanded instead of
                // at its peek height.
                View bottomSheet = window.findViewById(com.google.android.material.R.id.design_bottom_sheet);
                if (bottomSheet != null) {
                    BottomSheetBehavior<View> bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
                    bottomSheetBehavior.setPeekHeight(BottomSheetBehavior.PEEK_HEIGHT_AUTO);
                    bottomSheetBehavior.setHideable(true);
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
                window.getAttributes().windowAnimations = R.style.DialogAnimations;

                TextView gotItBtn = dialog.findViewById(R.id.gotIt);
                TextView heading = dialog.findViewById(R.id.headingDialog);
                TextView headingDes = dialog.findViewById(R.id.headingDialogDes);

                // Each view is null-checked, so the layout can leave out any of these three views
                // without a crash.
                if (heading != null) {
                    heading.setText(dialogHeading);
                }
                if (headingDes != null) {
                    headingDes.setText(headingDialogDes);
                }
                if (gotItBtn != null) {
                    gotItBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        }
                    });
                }

                dialog.show();
            }
        } else {
            Log.d("FaceCasesWarningDialog", "showFaceDialog: context is not an Activity or the Activity is finishing");
        }
    }
}
