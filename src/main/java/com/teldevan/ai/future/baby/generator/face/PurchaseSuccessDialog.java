/*
 * Shows a modal purchase-success dialog and, when its card button is tapped, records the purchase
 * in the shared CommonMethods singleton and opens a processing bottom sheet. show() builds the
 * dialog on the UI thread and stores it. The listener from setupYesButton dismisses that stored
 * dialog, writes the purchase flags, may switch views on the static FacePackResultActivity
 * instance, and then shows FacePackBottomProcessesing through the fragment manager. The
 * constructor rejects a null fragment manager, which the click path uses.
 */
package com.teldevan.ai.future.baby.generator.face;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;

import com.teldevan.ai.future.baby.generator.R;
import com.teldevan.ai.future.baby.generator.methods.CommonMethods;

public class PurchaseSuccessDialog{


    private final Activity activity;
    private final FragmentManager fragmentManager;
    private FacePackResultAdapter facePackResultAdapter;
    private Dialog dialog;


    public PurchaseSuccessDialog(Activity activity, FragmentManager fragmentManager, FacePackResultAdapter facePackResultAdapter) {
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

        // Runs the construction on the main thread, immediately if the caller is already there;
        // each call replaces the stored dialog.
        activity.runOnUiThread(() -> {
            dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_purchase_success);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.getWindow().setGravity(Gravity.CENTER);
                dialog.getWindow().setWindowAnimations(R.style.RatingDialogAnimation);
            }

            CardView btnYes = dialog.findViewById(R.id.viewCollection);
            if (btnYes != null) {
                setupYesButton(btnYes);
            }

            // Non-cancelable, so the user can leave it only through the button, which also runs
            // the purchase bookkeeping below.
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
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }

            // Perform dialog-specific logic
            if (fragmentManager != null) {
                // With a known total, the free-pack count is raised to equal the total pack item
                // count; both branches set afterPurchaseMadeCall and purchasedPack to true.
                if(CommonMethods.getInstance()!=null && CommonMethods.getInstance().getTotalPackItemCount()!=null)
                {
                    CommonMethods.getInstance().setFreePackCountUpto(CommonMethods.getInstance().getTotalPackItemCount());
                    CommonMethods.getInstance().setAfterPurchaseMadeCall(true);
                    CommonMethods.getInstance().setPurchasedPack(true);

                    // The list is hidden and linLayPack shown only when the result activity
                    // instance and its facePackRec are both present.
                    if(FacePackResultActivity.facePackResultActivityInstance!=null && FacePackResultActivity.facePackResultActivityInstance.facePackRec!=null)
                    {
                        FacePackResultActivity.facePackResultActivityInstance.facePackRec.setVisibility(View.GONE);
                        FacePackResultActivity.facePackResultActivityInstance.linLayPack.setVisibility(View.VISIBLE);
                    }

                    Log.d("PURCHASECHECKPOINTS", "yyyyyyyyyyyy: ");
                }
                else
                {
                    if(CommonMethods.getInstance()!=null)
                    {
                        CommonMethods.getInstance().setAfterPurchaseMadeCall(true);
                        CommonMethods.getInstance().setPurchasedPack(true);
                    }
                    Log.d("PURCHASECHECKPOINTS", "xxxx: ");
                }
                // The sheet is shown on both branches, under the tag
                // "packProcessesingForPremiumUser" so the fragment manager can find it by that
                // tag.
                FacePackBottomProcessesing facePackBottomProcessesing=new FacePackBottomProcessesing();
                facePackBottomProcessesing.show(fragmentManager,"packProcessesingForPremiumUser");
            }
            else
            {
                Log.d("PURCHASECHECKPOINTS", "zzzzzzzzzzzzzz: ");
            }
        });
    }

}
