/*
 * Waiting screen shown while a face-pack swap runs. onCreate sets shared flags on the
 * CommonMethods singleton, registers a local broadcast receiver, hides the ad container for
 * premium users and starts FaceSwapApiCall from a background thread. Failures arrive as
 * "aborted_notifications" broadcasts, and their "image_name" extra picks a no-face or a no-server
 * dialog; each dialog finishes the activity when its button is tapped. The back button is
 * disabled, so those dialogs and finishAct are the exits this code provides. onDestroy unregisters
 * the receiver and clears the processing-open flag.
 */
package com.teldevan.ai.future.baby.generator.face;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.teldevan.ai.future.baby.generator.R;
import com.teldevan.ai.future.baby.generator.methods.CommonMethods;

import java.util.Objects;

public class FacePackProcessingActivity extends AppCompatActivity {


    private FrameLayout frameLayout;
    private ImageView nativeProcessPackAd;
    /**
     * Public static handle set to the newest instance on every onCreate, through which finishAct
     * can be reached without an activity reference.
     */
    public static FacePackProcessingActivity facePackProcessingActivityInstance;
    public FirebaseAnalytics mFirebaseAnaytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_pack_processing);
        facePackProcessingActivityInstance = this;
        // Created here, before onResume runs, because logScreenView uses this field without a null
        // check.
        mFirebaseAnaytics = FirebaseAnalytics.getInstance(this);
        setStatusBarBackground();

        ImageView imageView = findViewById(R.id.facePackProcessingGif);
        nativeProcessPackAd = findViewById(R.id.nativeProcessPackAd);
        frameLayout = findViewById(R.id.native_ad_facePack);

        // The flags are set only when the CommonMethods singleton exists; otherwise the screen
        // carries on without recording its state there.
        if (CommonMethods.getInstance() != null) {
            CommonMethods.getInstance().setFCMcome(true);
            CommonMethods.getInstance().setFCMnotCome(true);
            CommonMethods.getInstance().setResultscreenOpen(true);
            CommonMethods.getInstance().setFaceProcessesingActivityOpened(true);
            CommonMethods.getInstance().setActivityName("FacePackProcessingActivity");
        }

        // Registered before the swap starts, so a failure broadcast sent early is still received;
        // it is unregistered in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(
                abortedReceiver,
                new IntentFilter("aborted_notifications")
        );

        if (CommonMethods.getInstance() != null && CommonMethods.getInstance().isPremiumUser()) {
            frameLayout.setVisibility(View.GONE);
        }

        // FaceSwapApiCall is given this activity and started on a new thread rather than on the UI
        // thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                new FaceSwapApiCall(FacePackProcessingActivity.this).execute();
                Log.d("FacePackReq", "3: ");
            }
        }).start();
    }

    /**
     * Unlike the FacePackList version, this reuses the instance created in onCreate, so it must
     * not be called before onCreate.
     */
    public void logScreenView(Activity activity, String screenName) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName);
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, activity.getClass().getSimpleName());
        mFirebaseAnaytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so a single visit can log several
        // "FacePackProcessing" screen views.
        logScreenView(this, "FacePackProcessing");
    }

    /**
     * Only two values of the "image_name" extra have an effect: "faceNotFound" opens the no-face
     * dialog and "abortedAboutExceptFace" opens the no-server dialog, each after logging its own
     * analytics event. A missing extra or any other value is ignored. The dialog work is posted
     * with runOnUiThread so it runs on the UI thread whichever thread delivers the broadcast.
     */
    private final BroadcastReceiver abortedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String flagVal = intent.getStringExtra("image_name");
            if (flagVal != null) {
                if (flagVal.equals("faceNotFound")) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            logEvent("facepack_no_face_found");
                            noFace();
                        }
                    });
                } else if (flagVal.equals("abortedAboutExceptFace")) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            logEvent("facepack_aborted_due_to_except_face_not_found_issue");
                            noServer();
                        }
                    });
                }
            }
        }
    };

    /**
     * Logs a custom event with an empty parameter bundle, and skips it if analytics was never
     * created.
     */
    private void logEvent(String event) {
        if (mFirebaseAnaytics != null) {
            Bundle bundle = new Bundle();
            mFirebaseAnaytics.logEvent(event, bundle);
        }
    }

    /**
     * Shows a centred, non-cancelable dialog; a click on its cancel label closes the dialog and
     * then the activity.
     */
    public void noServer() {
        // Showing a dialog on an activity that is already finishing can fail because its window is
        // going away, so nothing is shown in that case.
        if (!isFinishing()) {
            final Dialog noServerDialog = new Dialog(FacePackProcessingActivity.this);
            noServerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            noServerDialog.setContentView(R.layout.dialog_no_server);
            Objects.requireNonNull(noServerDialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            noServerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            noServerDialog.getWindow().setGravity(Gravity.CENTER);
            noServerDialog.setCancelable(false);
            noServerDialog.show();
            TextView cancel = noServerDialog.findViewById(R.id.cancel_warning_dialog);

            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (noServerDialog != null && noServerDialog.isShowing()) {
                        noServerDialog.dismiss();
                    }
                    // The activity's own onBackPressed is empty, so the superclass version is
                    // called directly to get the default back behaviour before finish.
                    FacePackProcessingActivity.super.onBackPressed();
                    finish();
                }
            });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1000) {
            if (grantResults.length > 0) {
                int cameraPermission = grantResults[0];
            }
        }
    }


    /**
     * Follows the same pattern as noServer but anchors the dialog to the bottom of the screen. The
     * layout is inflated first, and the OK label's listener is attached before show.
     */
    private void noFace() {
        if (!isFinishing()) {
            LayoutInflater inflater = getLayoutInflater();
            // Inflated with no parent because the dialog supplies the container when
            // setContentView runs.
            @SuppressLint("InflateParams") View dialogView = inflater.inflate(R.layout.dialog_no_face, null);
            Dialog noFaceDialog = new Dialog(FacePackProcessingActivity.this);
            noFaceDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            noFaceDialog.setContentView(dialogView);
            Objects.requireNonNull(noFaceDialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            noFaceDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            noFaceDialog.getWindow().setGravity(Gravity.BOTTOM);
            noFaceDialog.setCancelable(false);

            TextView yes = noFaceDialog.findViewById(R.id.ok_no_faces_in);
            yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (noFaceDialog != null && noFaceDialog.isShowing()) {
                        noFaceDialog.dismiss();
                    }
                    finish();
                }
            });

            noFaceDialog.show();
        }
    }

    public void finishAct() {
        Log.d("facePackProcessingActivityInstance", "onCreate: called");
        finish();
    }

    /**
     * Left empty so the system back button cannot leave the screen while processing runs.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so the receiver does not outlive the activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(abortedReceiver);
        if (CommonMethods.getInstance() != null) {
            CommonMethods.getInstance().setFaceProcessesingActivityOpened(false);
        }
    }

    /**
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for setStatusBarColor to take effect. The
     * transparent status bar then shows the gradient drawable set as the window background.
     */
    private void setStatusBarBackground() {
        Window window = getWindow();
        Drawable background = ContextCompat.getDrawable(this, R.drawable.status_bar_gradient);

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, android.R.color.transparent));
        window.setBackgroundDrawable(background);
    }
}
