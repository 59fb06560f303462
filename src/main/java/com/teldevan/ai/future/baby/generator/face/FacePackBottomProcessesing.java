/*
 * Shows a bottom sheet that cannot be dismissed while a face-swap job runs, then hands the result
 * on. When the view is created it registers a local-broadcast receiver for abort notices, passes
 * itself to MyFirebaseMessagingService.setImageUrlListener, and starts FaceSwapApiCall on a
 * background thread. On success, onResponse turns a bracketed list of image names into URLs, adds
 * them to the list held by CommonMethods and fills the premium grid of the live
 * FacePackResultActivity. A failed response or an abort broadcast replaces the sheet with
 * NoServerFoundDialogFragment. Two CommonMethods flags mark the sheet as open from onCreate until
 * onDestroyView.
 */
package com.teldevan.ai.future.baby.generator.face;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.teldevan.ai.future.baby.generator.R;
import com.teldevan.ai.future.baby.generator.methods.CommonMethods;
import com.teldevan.ai.future.baby.generator.methods.RemoteConfig;
import com.teldevan.ai.future.baby.generator.notificationService.MyFirebaseMessagingService;

import java.util.ArrayList;

public class FacePackBottomProcessesing extends BottomSheetDialogFragment implements PackCallback{
    private static final String TAG = "FacePackBottomProcessing";
    /**
     * Built in onCreate so it exists before onCreateView registers it for the
     * "aborted_notifications" action; it is unregistered in onDestroyView.
     */
    private BroadcastReceiver abortedReceiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.TransparentBottomSheetDialog);

        // Only builds the receiver; registration waits for onCreateView, which pairs it with the
        // unregister in onDestroyView.
        setupAbortedReceiver();

        if (CommonMethods.getInstance() != null){
            CommonMethods.getInstance().setFaceProcessesingActivityOpened(true);
            CommonMethods.getInstance().setFaceBottomProcessesingOpened(true);
        }
    }

    private void setupAbortedReceiver() {
        abortedReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String imageUrl = intent != null ? intent.getStringExtra("image_name") : null;
                // Only the two abort codes in the "image_name" extra react; any other value, or a
                // null intent, is ignored.
                if ("faceNotFound".equals(imageUrl) || "abortedAboutExceptFace".equals(imageUrl)) {
                    if (isAdded()) {
                        FragmentActivity activity = requireActivity();
                        // Posted to the UI thread because the dialog swap touches the fragment
                        // manager.
                        activity.runOnUiThread(FacePackBottomProcessesing.this::showNoServerDialog);
                    }
                }
            }
        };
    }

    private void showNoServerDialog() {
        // A late broadcast or callback can arrive after the sheet is closing, and a fragment
        // manager transaction would then fail.
        if (!isAdded() || isRemoving() || isDetached()) {
            Log.d(TAG, "Fragment not attached or being removed, dialog not shown.");
            return;
        }
        try {
            // The state-loss variant lets the dismiss go through even after the activity has saved
            // its state; any IllegalStateException from the show is caught and logged.
            dismissAllowingStateLoss();
            NoServerFoundDialogFragment.newInstance().show(getParentFragmentManager(), "NoServerFoundDialogFragment");
        } catch (IllegalStateException e) {
            Log.e(TAG, "Failed to dismiss or show dialog: " + e.getMessage());
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);

        // Styling waits for the show listener because the design_bottom_sheet container exists
        // only once the dialog is laid out; the sheet is fully expanded and dragging is turned off
        // so it cannot be swiped away.
        dialog.setOnShowListener(dialogInterface -> {
            BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialogInterface;
            View bottomSheet = bottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                bottomSheet.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.bottom_sheet_process));
                BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(bottomSheet);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                behavior.setDraggable(false);
            }
        });

        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back-key events are consumed on release, so back does not close the sheet.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return event.getAction() == KeyEvent.ACTION_UP;
                }
                return false;
            }
        });

        dialog.setCanceledOnTouchOutside(false);
        // Together with the outside-touch setting, this means only code can close the sheet:
        // onResponse or showNoServerDialog.
        dialog.setCancelable(false);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_face_pack_bottom_processesing, container, false);

        LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(abortedReceiver, new IntentFilter("aborted_notifications"));
        // Registers this fragment, through its PackCallback role, as the target whose onResponse
        // receives the job outcome.
        MyFirebaseMessagingService.setImageUrlListener(this);
        startFaceSwapApiCall();

        return view;
    }

    private void startFaceSwapApiCall() {
        new Thread(() -> {
            try {
                // requireActivity() runs on the worker thread and throws IllegalStateException if
                // the fragment is already detached; the call is then skipped and only logged.
                new FaceSwapApiCall(requireActivity()).execute();
            } catch (IllegalStateException e) {
                Log.e(TAG, "Activity not available, FaceSwapApiCall not started: " + e.getMessage());
            }
        }).start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the registration made in onCreateView; it is skipped when the activity is gone,
        // since requireActivity() would throw.
        unregisterReceiverSafely();

        if (CommonMethods.getInstance() != null){
            CommonMethods.getInstance().setFaceProcessesingActivityOpened(false);
            CommonMethods.getInstance().setFaceBottomProcessesingOpened(false);
        }
    }

    private void unregisterReceiverSafely() {
        if (abortedReceiver != null && getActivity() != null) {
            LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(abortedReceiver);
        }
    }

    @Override
    public void onResponse(boolean success, String message) {
        // A null message counts as failure and leads to the no-server dialog, just like success ==
        // false.
        if (success && message != null) {
            Log.d(TAG, "Response: true.");
            if (isAdded() && !isRemoving() && !isDetached()) {
                dismiss();
                try {
                    RemoteConfig remoteConfig = RemoteConfig.getOurRemote();
                    if (remoteConfig == null) {
                        Log.e(TAG, "RemoteValues instance is null.");
                        return;
                    }

                    // Results are added only when the before-purchase list in CommonMethods exists
                    // and is not empty; otherwise the sheet is closed and nothing more happens.
                    if (CommonMethods.getInstance() != null && CommonMethods.getInstance().getFacePackResultArraylistBeforePurchase() != null && !CommonMethods.getInstance().getFacePackResultArraylistBeforePurchase().isEmpty()) {
                        ArrayList<String> fullImageList = CommonMethods.getInstance().getFacePackResultArraylistBeforePurchase();
                        if (fullImageList == null) {
                            fullImageList = new ArrayList<>();
                        }

                        Log.d("Message", message);
                        // Reads the text between the first '[' and the first ']'. With no ']' the
                        // end is -1, substring throws, and the IndexOutOfBoundsException handler
                        // below logs it.
                        int start = message.indexOf("[") + 1;
                        int end = message.indexOf("]");
                        // Example: message "['a.jpg', 'b.jpg']" gives start 1, so imagesStr is
                        // "'a.jpg', 'b.jpg'"; a message "[]" gives "" and stops here.
                        String imagesStr = message.substring(start, end);

                        if (imagesStr.isEmpty()) {
                            Log.e(TAG, "No images found in the message.");
                            return;
                        }

                        // Continuing the example, stripping the quotes gives "a.jpg, b.jpg", which
                        // splits on ", " into a.jpg and b.jpg; a separator without the space would
                        // leave them joined as one name.
                        String[] imagesArray = imagesStr.replace("'", "").split(", ");
                        for (String imageName : imagesArray) {
                            // Each name is prefixed with the remote-config base URL, so base "B"
                            // gives "Ba.jpg".
                            String imageUrl = remoteConfig.getFaceSwapTokenUrl() + imageName;
                            // Appends to the list object taken from
                            // getFacePackResultArraylistBeforePurchase, so the earlier entries
                            // stay in front of the new URLs.
                            fullImageList.add(imageUrl);
                            if(CommonMethods.getInstance() != null){
                                CommonMethods.getInstance().setFacePackResultArraylist(fullImageList);
                            }
                            Log.d("finalData", "Before adding: " + imageUrl);
                        }

                        Log.d("imageList", fullImageList.toString());
                        // The result screen is reached through its static instance field; if that
                        // field is null, the URLs are still stored but nothing is shown.
                        if (FacePackResultActivity.facePackResultActivityInstance != null) {
                            Log.d("ActivityInstance", "Instance: " + FacePackResultActivity.facePackResultActivityInstance);

                            if (CommonMethods.getInstance() != null){
                                // The same list object is also stored as the list used for saving
                                // images.
                                CommonMethods.getInstance().setFinalArrylistForSavingImage(fullImageList);
                            }

                            final ArrayList<String> finalImageList = fullImageList;
                            FacePackResultActivity.facePackResultActivityInstance.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Checked again inside the runnable because the activity can
                                    // be cleared between posting and running.
                                    if (FacePackResultActivity.facePackResultActivityInstance != null) {
                                        //PREMIUM
                                        FacePackResultActivity.facePackResultActivityInstance.facePackRecPremium.setVisibility(View.VISIBLE);
                                        FacePackResultActivity.facePackResultActivityInstance.linLayPack.setVisibility(View.GONE);
                                        GridLayoutManager gridLayoutManager = new GridLayoutManager(FacePackResultActivity.facePackResultActivityInstance, 2);
                                        FacePackResultActivity.facePackResultActivityInstance.facePackRecPremium.setLayoutManager(gridLayoutManager);
                                        FacePackResultPremiumAdapter adp = new FacePackResultPremiumAdapter(FacePackResultActivity.facePackResultActivityInstance, FacePackResultActivity.facePackResultActivityInstance, finalImageList);
                                        FacePackResultActivity.facePackResultActivityInstance.facePackRecPremium.setAdapter(adp);
                                        adp.notifyDataSetChanged();
                                        if (FacePackResultActivity.facePackResultActivityInstance != null) {
                                            FacePackResultActivity.facePackResultActivityInstance.savePacks.setVisibility(View.VISIBLE);
                                        }
                                    } else {
                                        Log.e(TAG, "FacePackResultActivity instance is null on UI thread.");
                                    }
                                }
                            });
                        } else {
                            Log.d(TAG, "facePackResultActivityInstance is null");
                        }
                    }
                } catch (IndexOutOfBoundsException e) {
                    Log.e(TAG, "Error parsing message: " + e.getMessage(), e);
                } catch (Exception e) {
                    Log.e(TAG, "Failed to set data or dismiss dialog: " + e.getMessage(), e);
                }
            } else {
                Log.d(TAG, "Fragment not attached or being removed, dialog not shown.");
            }
        } else {
            Log.d(TAG, "Response: false.");
            FragmentActivity activity = getActivity();
            if (activity != null) {
                // The failure path uses getActivity() rather than requireActivity(), so a detached
                // fragment just skips the dialog instead of throwing.
                activity.runOnUiThread(this::showNoServerDialog);
            }
        }
    }
}
