/*
 * Shows a full-height bottom sheet warning about photo uploads, closed by its "got it" text
 * button. showTutorialDialog casts the constructor's context to Activity to check isFinishing, so
 * that context must be an Activity. Each call builds a new BottomSheetDialog, hides system UI
 * through CommonMethods when that instance exists, expands the sheet and shows it.
 */
package com.teldevan.ai.future.baby.generator.face;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.teldevan.ai.future.baby.generator.R;
import com.teldevan.ai.future.baby.generator.methods.CommonMethods;

public class UploadPhotoWarningDialog {
    private BottomSheetDialog dialog;
    private final Context mContext;



    public UploadPhotoWarningDialog(Context context) {
        mContext = context;
    }

    public void showTutorialDialog() {
        // When the activity is finishing nothing is built and only a debug line is logged.
        if (!((Activity) mContext).isFinishing()) {
            dialog = new BottomSheetDialog(mContext);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_bottomsheet_user_photo_upload_warning);
            if(CommonMethods.getInstance()!=null)
            {
                CommonMethods.getInstance().hideSystemUIForDialog(dialog);
            }

            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                // design_bottom_sheet is the Material container the behavior attaches to; if it is
                // absent the sheet keeps its default behavior.
                FrameLayout bottomSheet = window.findViewById(com.google.android.material.R.id.design_bottom_sheet);
                if (bottomSheet != null) {
                    BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
                    behavior.setPeekHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                    behavior.setHideable(true);
                    // Expanded at once so the whole warning is visible without dragging; hideable
                    // lets a downward swipe close it.
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
                window.getAttributes().windowAnimations = R.style.DialogAnimations;
                // The layout must contain gotIt, otherwise setting its listener throws.
                TextView gotIt = dialog.findViewById(R.id.gotIt);
                gotIt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                });

                // Shown only when the window exists; otherwise the dialog is built but never
                // displayed.
                dialog.show();
            }
        }
        else
        {
            Log.d("tutorialDialog", "showTutorialDialog: failed");
        }



    }

}
