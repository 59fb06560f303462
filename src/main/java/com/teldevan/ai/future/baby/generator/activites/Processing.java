/*
 * Shows a waiting screen while an image request runs, then hands off to a result screen. onCreate
 * resets shared flags in the CommonMethods singleton, registers three local broadcast receivers,
 * picks an ad layout from remote config and premium status, and starts NetworkTask. That task
 * reads the "fromFeature" extra, logs an analytics event, starts a looping preview animation on
 * uploadedImage, and either runs ImageAgeApiTask or asks ApiHandler to send the request. The
 * hand-off comes through the static imageLoaded, onActivityResult, or a delayed date-of-birth
 * check scheduled in onPostExecute, while the aborted receiver can show a no-face or no-server
 * dialog instead. onDestroy unregisters the receivers and empties the handler queue, which ends
 * the preview loops.
 */
package com.teldevan.ai.future.baby.generator.activites;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.teldevan.ai.future.baby.generator.R;
import com.teldevan.ai.future.baby.generator.ads.AdDataManager;
import com.teldevan.ai.future.baby.generator.ads.NativeAd;
import com.teldevan.ai.future.baby.generator.customclasses.FirebaseLogEvents;
import com.teldevan.ai.future.baby.generator.customclasses.FlipTextView;
import com.teldevan.ai.future.baby.generator.customclasses.ShowPremiumScreenCountManeger;
import com.teldevan.ai.future.baby.generator.methods.ApiCallbackForQueueCount;
import com.teldevan.ai.future.baby.generator.methods.ApiHandler;
import com.teldevan.ai.future.baby.generator.methods.CommonMethods;
import com.teldevan.ai.future.baby.generator.methods.ImageAgeApiTask;
import com.teldevan.ai.future.baby.generator.methods.RemoteConfig;

import java.util.Objects;

/**
 * Implements both callback interfaces so that this instance can be passed into ImageAgeApiTask and
 * ApiHandler.makeRequest alongside the views they update.
 */
public class Processing extends AppCompatActivity implements ApiCallbackForQueueCount, ImageAgeApiTask.ImageAgeCallback {

    /**
     * Action of the local broadcast that closes this screen. imageLoaded and onActivityResult send
     * it after starting Result, and finishReceiver catches it, so a Processing screen other than
     * the caller also finishes.
     */
    public static final String ACTION_FINISH_PROCESSING = "com.teldevan.ai.future.baby.generator.activites.Processing";
    /**
     * Set to the most recently created instance in onCreate.
     */
    public static Processing processingInstace;

    String videoPath;
    /**
     * Determinate bar handed to ApiHandler.makeRequest. onApiResponse fills it to 100, and the age
     * feature hides it.
     */
    ProgressBar progressBar;
    /**
     * Passed with progressBar to ApiHandler.makeRequest.
     */
    private TextView sampleText;
    /**
     * Assigned on the worker thread in doInBackground, and later read on the UI thread and in
     * onRequestPermissionsResult, which rely on it being set by then.
     */
    private ApiHandler apiHandler;
    private TextView processingText;
    private ImageView uploadedImage;
    /**
     * Kept in a field so the cancel listener can reach the dialog it belongs to. Each noServer
     * call replaces it with a new dialog.
     */
    private Dialog noServerDialog;
    /**
     * Used by logScreenView and assigned in onCreate, so logScreenView only works after onCreate
     * has run.
     */
    public FirebaseAnalytics mFirebaseAnaytics;
    /**
     * Container for a single native ad. It is visible only when the carousel flag is off and the
     * single-ad flag is on.
     */
    FrameLayout frameLayout;
    private ViewPager2 viewPager;
    private final BroadcastReceiver updateLookLikeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    };
    /**
     * Closes this activity on ACTION_FINISH_PROCESSING, which lets imageLoaded finish this screen
     * even when it was called with another activity.
     */
    private final BroadcastReceiver finishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };
    private String queseMSG;
    /**
     * Created on the main thread, so its callbacks run there. It drives every preview animation
     * loop, and onDestroy removes all pending callbacks from it to stop them.
     */
    private Handler handler = new Handler();
    private ImageView userImageProcess;
    /**
     * Alternation flag shared by both two-image loops. When true, the first image of the pair is
     * loaded on the next tick, and the flag flips after every tick.
     */
    private boolean showFatherImage = true;
    private FlipTextView flipTextView;
    private TextView heading;
    /**
     * Listens on "aborted_notifications". The reason arrives in the "image_name" extra; only the
     * two values checked below open a dialog, and any other or missing value is ignored.
     */
    private BroadcastReceiver abortedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String actionEssage = intent.getStringExtra("image_name");
            if (actionEssage != null && actionEssage.equals("faceNotFound")) {
                // runOnUiThread keeps the dialog on the UI thread whatever thread delivers the
                // broadcast.
                Processing.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        noFace();
                    }
                });
            } else if (actionEssage != null && actionEssage.equals("abortedAboutExceptFace")) {
                Processing.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        noServer();
                    }
                });
            }
        }
    };

    /**
     * Navigates to Result only when the bitmap is non-null, the CommonMethods singleton exists,
     * and the result screen is not flagged as open, so a repeated delivery while that flag is set
     * does nothing. Both branches start Result with the image id and source feature as extras,
     * broadcast ACTION_FINISH_PROCESSING so the Processing screen closes even if the given
     * activity is a different one, and then finish the given activity.
     */
    public static void imageLoaded(Activity activity, Bitmap bitmap, String resultImageId, String fromOption) {
        if (bitmap != null) {

            if (CommonMethods.getInstance() != null) {
                if (!CommonMethods.getInstance().isResultscreenOpen()) {
                    if (CommonMethods.getInstance() != null) {
                        if (CommonMethods.getInstance().isPremiumUser()) {
                            Intent intent = new Intent(activity, com.teldevan.ai.future.baby.generator.activites.Result.class);
                            intent.putExtra("resultImageId", resultImageId).putExtra("fromOption", fromOption);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            activity.startActivity(intent);
                            activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                            FirebaseLogEvents.incrementLaunchCount(activity, "processing_to_result_started");
                            // A SecurityException from the broadcast is swallowed so the caller
                            // still finishes below.
                            try {
                                Intent intent1 = new Intent(ACTION_FINISH_PROCESSING);
                                LocalBroadcastManager.getInstance(activity).sendBroadcast(intent1);
                            } catch (SecurityException ex) {

                            }
                            if (activity instanceof Activity) {
                                ((Activity) activity).finish();
                            }


                        } else {

                            Intent intent = new Intent(activity, com.teldevan.ai.future.baby.generator.activites.Result.class);
                            intent.putExtra("resultImageId", resultImageId).putExtra("fromOption", fromOption);
                            FirebaseLogEvents.incrementLaunchCount(activity, "processing_to_result_started");
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            activity.startActivity(intent);
                            activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                            try {
                                Intent intent1 = new Intent(ACTION_FINISH_PROCESSING);
                                LocalBroadcastManager.getInstance(activity).sendBroadcast(intent1);
                            } catch (SecurityException ex) {

                            }
                            if (activity instanceof Activity) {
                                ((Activity) activity).finish();
                            }

                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_processing);
        processingInstace = this;

        FirebaseLogEvents.incrementLaunchCount(Processing.this, "screen_view_processing");
        // Pads the root view by the system bar insets so that content does not sit under the
        // status and navigation bars. The insets are returned unconsumed so child views still
        // receive them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        initializeFlipTextView();

        // These flags are set before the request starts. resultscreenOpen is reset to false so
        // that imageLoaded can navigate. The processing-opened flag is read by the delayed
        // date-of-birth check. notificationReceived is cleared so that only this request's push
        // cancels its poll fallback.
        if (CommonMethods.getInstance() != null) {
            CommonMethods.getInstance().setNotificationReceived(false);
            CommonMethods.getInstance().setFCMcome(true);
            CommonMethods.getInstance().setFCMnotCome(true);
            CommonMethods.getInstance().setProcessesingActivityOpened(true);
            CommonMethods.getInstance().setResultscreenOpen(false);
            CommonMethods.getInstance().setActivityName("ProcessingActivity");
        }

        processingText = findViewById(R.id.loading_text);
        sampleText = findViewById(R.id.sampleText);
        progressBar = findViewById(R.id.progressBar);
        uploadedImage = findViewById(R.id.uploadedImage);
        // Registered before the request starts so that an abort or finish broadcast caused by it
        // is not missed. onDestroy unregisters all three receivers.
        LocalBroadcastManager.getInstance(Processing.this).registerReceiver(abortedReceiver, new IntentFilter("aborted_notifications"));
        LocalBroadcastManager.getInstance(Processing.this).registerReceiver(updateLookLikeReceiver, new IntentFilter("com.teldevan.ai.future.baby.generator.UPDATE_LOOK"));
        LocalBroadcastManager.getInstance(Processing.this).registerReceiver(finishReceiver, new IntentFilter(ACTION_FINISH_PROCESSING));
        mFirebaseAnaytics = FirebaseAnalytics.getInstance(this);

        viewPager = findViewById(R.id.nativeAdViewPager);
        frameLayout = findViewById(R.id.nativeAD);

        // Ad choice: premium users, or a missing singleton, get no ad. Otherwise remote config
        // selects the carousel first, a single native ad second, and neither when both flags are
        // off or the config is not loaded.
        if (CommonMethods.getInstance() != null && !CommonMethods.getInstance().isPremiumUser()) {

            if (RemoteConfig.getOurRemote() != null && RemoteConfig.getOurRemote().isProcessingCarouselOn()) {
                viewPager.setVisibility(View.VISIBLE);
                frameLayout.setVisibility(View.GONE);
                // The carousel is built under the tag "processing". onPause and onResume stop and
                // restart its auto scroll, and onDestroy releases it.
                AdDataManager.getInstance().setupViewPager(this, (ViewPager2) viewPager, R.layout.ad_unified_main_home, "processing");
            } else if (RemoteConfig.getOurRemote() != null && RemoteConfig.getOurRemote().isShowNativeInProcessScreen()) {
                viewPager.setVisibility(View.GONE);
                frameLayout.setVisibility(View.VISIBLE);
                // Two unit ids from string resources are passed; which one is shown is decided
                // inside NativeAd.
                NativeAd.loadNativeAd(this, frameLayout, getString(R.string.high_admob_native_processing_screen), getString(R.string.admob_native_processing_screen));
            } else {
                viewPager.setVisibility(View.GONE);
                frameLayout.setVisibility(View.GONE);
            }

        } else {
            viewPager.setVisibility(View.GONE);
            frameLayout.setVisibility(View.GONE);
        }


        // NetworkTask does the request setup. Its worker-thread part posts every view change back
        // to the main thread.
        new NetworkTask().execute();
        Log.d("sendReq", "3: ");

    }

    /**
     * Starts the flipping text as soon as the layout is set. It needs flipTextViewXML to exist in
     * activity_processing, because startFlipping is called on the looked-up view without a null
     * check.
     */
    private void initializeFlipTextView() {
        // Find the FlipTextView by its ID
        flipTextView = findViewById(R.id.flipTextViewXML);

        // Start the flipping animation
        flipTextView.startFlipping();
    }

    /**
     * Shows a bottom-aligned dialog saying no face was found, unless the activity is already
     * finishing. Because the dialog is not cancellable, back presses and outside taps do nothing,
     * and its OK button is the only way out; that button closes both the dialog and this screen.
     */
    private void noFace() {
        if (isFinishing()) {
        } else {
            LayoutInflater inflater = getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.dialog_no_face, null);

            Dialog noFaceFound = new Dialog(this);

            noFaceFound.requestWindowFeature(Window.FEATURE_NO_TITLE);
            noFaceFound.setContentView(dialogView);
            // The dialog window is full width and wraps its height. The transparent background
            // lets the layout's own shape show through.
            Objects.requireNonNull(noFaceFound.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            noFaceFound.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            noFaceFound.getWindow().setGravity(Gravity.BOTTOM);
            noFaceFound.setCancelable(false);


            TextView ok = noFaceFound.findViewById(R.id.ok_no_faces_in);

            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (noFaceFound != null && noFaceFound.isShowing()) {
                        noFaceFound.dismiss();
                    }

                    // Closing the dialog also ends the processing screen, since no request
                    // continues after this abort.
                    Processing.this.finish();
                }
            });

            noFaceFound.show();

        }
    }

    /**
     * Only request code 1000 is handled. A grant of the first permission lets ApiHandler continue;
     * a denial, or an empty result array from a cancelled request, is ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1000 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            apiHandler.handlePermissionGranted();
        }
    }

    /**
     * Handles only request code 111. On OK or cancelled, if a result bitmap is stored in
     * CommonMethods, Result is opened with no extras and this screen closes. Any other result
     * code, or a missing bitmap, shows the no-server dialog instead.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 111) {
            if (resultCode == Activity.RESULT_OK || resultCode == Activity.RESULT_CANCELED) {

                if (CommonMethods.getInstance() != null && CommonMethods.getInstance().getResultBitmap() != null) {
                    Intent resultIntent = new Intent(getApplicationContext(), com.teldevan.ai.future.baby.generator.activites.Result.class);
                    FirebaseLogEvents.incrementLaunchCount(Processing.this, "processing_to_result_started");
                    resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(resultIntent);

                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    // Broadcasting before finish also closes any other Processing screen still on
                    // the stack.
                    try {
                        Intent intent1 = new Intent(ACTION_FINISH_PROCESSING);
                        LocalBroadcastManager.getInstance(this).sendBroadcast(intent1);
                    } catch (SecurityException ex) {

                    }
                    finish();

                } else {
                    noServer();
                }
            } else {
                noServer();
            }
        }
    }

    /**
     * Public so that other code can raise the server error dialog. Like noFace, it is skipped
     * while finishing and cannot be cancelled. Its cancel button dismisses the dialog, runs the
     * superclass back handling that this class otherwise blocks, and finishes the activity.
     */
    public void noServer() {


        if (isFinishing()) {
        } else {
            noServerDialog = new Dialog(this);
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
                    // Calls the AppCompatActivity version directly to get past the empty
                    // onBackPressed override below.
                    Processing.super.onBackPressed();
                    finish();
                }
            });
        }

    }

    @Override
    public void onBackPressed() {
        // Back navigation is blocked while processing
    }

    /**
     * Pauses carousel auto-scroll while the screen is hidden; onResume restarts it.
     */
    @Override
    protected void onPause() {
        super.onPause();
        AdDataManager.getInstance().stopAutoScroll();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdDataManager.getInstance().resumeAutoScroll();

        // Half a second after every resume, the app restarts through CommonMethods if the remote
        // config, or either of the two entries read here, is missing. The screen does not carry on
        // without them.
        new Handler(android.os.Looper.getMainLooper()).postDelayed(() -> {
            if (RemoteConfig.getOurRemote() == null || RemoteConfig.getOurRemote().getAiBabyFirst() == null || RemoteConfig.getOurRemote().getFaceSwapJson() == null) {
                restartApp();
            }
        }, 500);
    }

    private void restartApp() {
        CommonMethods.getInstance().restartApp(Processing.this);
    }

    /**
     * Logs a SCREEN_VIEW event with the given screen name and the activity's simple class name.
     */
    public void logScreenView(Activity activity, String screenName) {
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName);
        params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, activity.getClass().getSimpleName());
        mFirebaseAnaytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);
    }

    @Override
    public void onFailure() {

    }

    @Override
    public void onSuccess(String string) {

    }

    /**
     * Releases ad resources and clears the processing-opened flag, so a pending date-of-birth
     * check from this screen no longer navigates. It then unregisters the receivers and drops
     * every handler callback, which ends whichever preview loop is running.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        AdDataManager.getInstance().clearResources();
        if (CommonMethods.getInstance() != null) {
            CommonMethods.getInstance().setProcessesingActivityOpened(false);
        }

        LocalBroadcastManager.getInstance(Processing.this).unregisterReceiver(updateLookLikeReceiver);
        LocalBroadcastManager.getInstance(Processing.this).unregisterReceiver(abortedReceiver);
        LocalBroadcastManager.getInstance(Processing.this).unregisterReceiver(finishReceiver);
        handler.removeCallbacksAndMessages(null);

    }

    /**
     * Only fills the bar to 100. The response text and result code are not read here.
     */
    @Override
    public void onApiResponse(String response, int resultCode) {

        if (progressBar != null) {

            progressBar.setProgress(100);
        }
    }

    /**
     * AsyncTask that reads the intent and starts the chosen feature after onCreate. doInBackground
     * runs on a worker thread, so each view change inside it goes through the main-thread handler
     * or runOnUiThread. onPostExecute schedules the delayed date-of-birth hand-off.
     */
    private class NetworkTask extends AsyncTask<Void, Void, String> {

        public NetworkTask() {
        }

        /**
         * Shows the "pro" indicator in place of the determinate bar while the request is being set
         * up.
         */
        @Override
        protected void onPreExecute() {
            ProgressBar indicator = findViewById(R.id.pro);
            indicator.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }

        @Override
        protected String doInBackground(Void... voids) {
            apiHandler = ApiHandler.getInstance();
            if (CommonMethods.getInstance() != null) {


                Intent intent = getIntent();
                // Without a "fromFeature" extra, nothing is started and only a log line is
                // written. The screen then waits for broadcasts or for the delayed date-of-birth
                // check.
                if (intent != null && intent.hasExtra("fromFeature")) {
                    String fromFeature = getIntent().getStringExtra("fromFeature");

                    if (fromFeature != null) {
                        if (CommonMethods.getInstance() != null) {
                            // Date-of-birth requests only raise the stored visit counter; for
                            // example, 2 becomes 3. No network request is sent here, and
                            // onPostExecute later reads this counter to choose between the premium
                            // screen and the result.
                            if (fromFeature.equals("dateOfBirthday")) {
                                FirebaseLogEvents.incrementLaunchCount(Processing.this, "DOB_Requested");
                                int visitCount = ShowPremiumScreenCountManeger.getVisitCount(Processing.this);
                                visitCount++;
                                ShowPremiumScreenCountManeger.setVisitCount(Processing.this, visitCount);
                            } else if (fromFeature.equals("FindAagFeat")) {
                                FirebaseLogEvents.incrementLaunchCount(Processing.this, "Find_Age_Requested");

                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        progressBar.setVisibility(View.INVISIBLE);
                                        if (CommonMethods.getInstance() != null) {
                                            if (CommonMethods.getInstance().getStoreAgeImage() != null) {
                                                otherSingleImage(CommonMethods.getInstance().getStoreAgeImage());
                                            }
                                        }

                                        if (RemoteConfig.getOurRemote() != null && RemoteConfig.getOurRemote().getImageAge() != null && !RemoteConfig.getOurRemote().getImageAge().isEmpty()) {
                                            if (CommonMethods.getInstance() != null) {
                                                if (CommonMethods.getInstance().getTokenGenerated() != null && CommonMethods.getInstance().getFcmToken() != null) {
                                                    if (CommonMethods.getInstance().getStoreAgeImage() != null) {
                                                        String GET_URL = RemoteConfig.getOurRemote().getImageAge();
                                                        String token = CommonMethods.getInstance().getTokenGenerated();
                                                        String fcmToken = CommonMethods.getInstance().getFcmToken();
                                                        String filePath = CommonMethods.getInstance().getStoreAgeImage();
                                                        ImageAgeApiTask apiTask = new ImageAgeApiTask(Processing.this, GET_URL, token, fcmToken, filePath, Processing.this);
                                                        apiTask.execute();
                                                    }
                                                }
                                            }
                                        }
                                    }
                                });

                            } else {
                                // Each remaining feature logs its own event, starts a matching
                                // preview, and then falls through to ApiHandler.makeRequest with
                                // the feature name. Any name not listed, the baby generator path,
                                // uses the two stored parent images.
                                switch (fromFeature) {
                                    case "faceSwap":
                                        FirebaseLogEvents.incrementLaunchCount(Processing.this, "Faceswap_Requested");

                                        // A couple face swap alternates the two couple photos.
                                        // Otherwise, the single uploaded image pulses if one is
                                        // stored.
                                        if (CommonMethods.getInstance().isInBetweenItemsCoupleIsImageThere()) {

                                            startCoupleFaceSwap();
                                        } else {
                                            if (CommonMethods.getInstance().getUserUploadedPath() != null) {
                                                otherSingleImage(CommonMethods.getInstance().getUserUploadedPath());
                                            }
                                        }


                                        break;
                                    case "faceDance":
                                        FirebaseLogEvents.incrementLaunchCount(Processing.this, "Facedance_Requested");

                                        if (CommonMethods.getInstance().getFaceDanceImage() != null) {
                                            otherSingleImage(CommonMethods.getInstance().getFaceDanceImage());
                                        }

                                        break;
                                    case "lookAlike":
                                        FirebaseLogEvents.incrementLaunchCount(Processing.this, "LookALike_Requested");

                                        if (CommonMethods.getInstance().getLookAlikeImage() != null) {
                                            otherSingleImage(CommonMethods.getInstance().getLookAlikeImage());
                                        }
                                        break;

                                    case "changeAge":
                                        FirebaseLogEvents.incrementLaunchCount(Processing.this, "Change_Age_Requested");
                                        if (CommonMethods.getInstance().getChangeImageAge() != null) {
                                            otherSingleImage(CommonMethods.getInstance().getChangeImageAge());
                                        }
                                        break;
                                    default:
                                        FirebaseLogEvents.incrementLaunchCount(Processing.this, "BabyGen_Requested");
                                        Log.d("requestSend", "doInBackground: q11");
                                        startImageSwapping(); // Start cycling between images
                                        break;
                                }

                                // makeRequest receives views, so it is posted to the UI thread. If
                                // the ApiHandler singleton is null, the request is skipped without
                                // notice.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Make API request with the determined fromFeature value
                                        if (apiHandler != null) {
                                            apiHandler.makeRequest(progressBar, sampleText, fromFeature, Processing.this);
                                        }
                                    }
                                });
                            }
                        }
                    }

                } else {
                    Log.d("IntentCheck", "getIntent() is null or 'fromFeature' extra is missing.");
                }

            }

            return null;
        }


        /**
         * Schedules the date-of-birth hand-off only when remote config gives a positive delay in
         * seconds; for example, 5 becomes 5000 ms, while -1, 0 or a negative value schedule
         * nothing. When the delay ends, the intent must carry a non-empty "selectedDateData" and
         * this screen must still be flagged as opened, whatever feature was requested.
         */
        @Override
        protected void onPostExecute(String result) {
            if (RemoteConfig.getOurRemote() != null) {
                if (RemoteConfig.getOurRemote().getDelayforcelebritytwin() != -1) {
                    if (RemoteConfig.getOurRemote().getDelayforcelebritytwin() > 0) {
                        int delayInMillis = RemoteConfig.getOurRemote().getDelayforcelebritytwin() * 1000;
                        // A new Handler is used here rather than the field, so onDestroy does not
                        // remove this callback. The processing-opened flag check inside it is what
                        // keeps it from navigating after this screen closes.
                        new android.os.Handler().postDelayed(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        Intent intent = getIntent();
                                        if (intent != null && intent.hasExtra("selectedDateData")) {
                                            String selectedDate = intent.getStringExtra("selectedDateData");
                                            if (selectedDate != null && !selectedDate.isEmpty()) {
                                                if (CommonMethods.getInstance() != null) {
                                                    if (CommonMethods.getInstance().isProcessesingActivityOpened()) {
                                                        // Read after doInBackground may already have
                                                        // incremented it for a date-of-birth request.
                                                        int visitCount = ShowPremiumScreenCountManeger.getVisitCount(Processing.this);

                                                        if (RemoteConfig.getOurRemote() != null) {
                                                            // With a positive premium interval N and a
                                                            // non-premium user, any visit count divisible by N,
                                                            // including 0, goes to PremiumScreenCat with the
                                                            // date and the feature name. For example, with N =
                                                            // 3, counts 3 and 6 go there, while 4 or 5 go to
                                                            // DateOfBirthResult. Every other case also opens
                                                            // DateOfBirthResult: a premium user, a non-positive
                                                            // N, or a missing singleton or config.
                                                            if (RemoteConfig.getOurRemote().getGoPremiumCountBeforeResult() != -1) {
                                                                if (RemoteConfig.getOurRemote().getGoPremiumCountBeforeResult() > 0) {


                                                                    if (CommonMethods.getInstance() != null) {
                                                                        if (!CommonMethods.getInstance().isPremiumUser()) {
                                                                            if (visitCount >= 0 && visitCount % RemoteConfig.getOurRemote().getGoPremiumCountBeforeResult() == 0) {

                                                                                Log.d("DateOfBirthResult", "Received Date: " + selectedDate);
                                                                                Intent resultIntent = new Intent(Processing.this, PremiumScreenCat.class);
                                                                                resultIntent.putExtra("fromFeature", "dateOfBirthday");
                                                                                resultIntent.putExtra("selectedDateData", selectedDate);
                                                                                startActivity(resultIntent);
                                                                                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

                                                                                finish();
                                                                                Log.d("requestSend", "sentData: q11");
                                                                            } else {
                                                                                Log.d("DateOfBirthResult", "Received Date: " + selectedDate);
                                                                                Intent resultIntent = new Intent(Processing.this, DateOfBirthResult.class);
                                                                                resultIntent.putExtra("selectedDateData", selectedDate);
                                                                                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                                                                                startActivity(resultIntent);

                                                                                finish();
                                                                                Log.d("requestSend", "sentData: q11");
                                                                            }
                                                                        } else {
                                                                            Log.d("DateOfBirthResult", "Received Date: " + selectedDate);
                                                                            Intent resultIntent = new Intent(Processing.this, DateOfBirthResult.class);
                                                                            resultIntent.putExtra("selectedDateData", selectedDate);
                                                                            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                                                                            startActivity(resultIntent);

                                                                            finish();
                                                                            Log.d("requestSend", "sentData: q11");
                                                                        }
                                                                    } else {
                                                                        Log.d("DateOfBirthResult", "Received Date: " + selectedDate);
                                                                        Intent resultIntent = new Intent(Processing.this, DateOfBirthResult.class);
                                                                        resultIntent.putExtra("selectedDateData", selectedDate);
                                                                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                                                                        startActivity(resultIntent);

                                                                        finish();
                                                                        Log.d("requestSend", "sentData: q11");
                                                                    }
                                                                } else {
                                                                    Log.d("DateOfBirthResult", "Received Date: " + selectedDate);
                                                                    Intent resultIntent = new Intent(Processing.this, DateOfBirthResult.class);
                                                                    resultIntent.putExtra("selectedDateData", selectedDate);
                                                                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                                                                    startActivity(resultIntent);

                                                                    finish();
                                                                    Log.d("requestSend", "sentData: q11");
                                                                }
                                                            } else {
                                                                Log.d("DateOfBirthResult", "Received Date: " + selectedDate);
                                                                Intent resultIntent = new Intent(Processing.this, DateOfBirthResult.class);
                                                                resultIntent.putExtra("selectedDateData", selectedDate);
                                                                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                                                                startActivity(resultIntent);

                                                                finish();
                                                                Log.d("requestSend", "sentData: q11");
                                                            }
                                                        } else {
                                                            Log.d("DateOfBirthResult", "Received Date: " + selectedDate);
                                                            Intent resultIntent = new Intent(Processing.this, DateOfBirthResult.class);
                                                            resultIntent.putExtra("selectedDateData", selectedDate);
                                                            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                                                            startActivity(resultIntent);

                                                            finish();
                                                            Log.d("requestSend", "sentData: q11");
                                                        }


                                                    }
                                                }

                                            } else {
                                                // Only a log is written when the date is missing;
                                                // the screen stays open.
                                                Log.e("DateOfBirthResult", "Selected date is null or empty");
                                            }
                                        } else {
                                            Log.e("DateOfBirthResult", "Intent does not have selectedDateData");
                                        }
                                    }
                                }, delayInMillis);
                    }
                }
            }

        }
    }

    /**
     * Starts an endless loop on the main handler. Every 2 s, it fades uploadedImage out over 400
     * ms, loads the next couple photo with Glide, fades it back in, and toggles showFatherImage.
     * The loop ends when the activity finishes or when onDestroy empties the handler.
     */
    private void startCoupleFaceSwap() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFinishing() || isDestroyed()) return;

                String nextImage;

                if (showFatherImage) {
                    nextImage = CommonMethods.getInstance().getLeftCouplePhoto();
                } else {
                    nextImage = CommonMethods.getInstance().getRightCouplePhoro();
                }

                uploadedImage.animate()
                        .alpha(0f)
                        .setDuration(400)
                        .withEndAction(new Runnable() {
                            // Copied into a field of the end action, so the photo chosen for this
                            // tick is used even though the flag flips before the fade-out ends.
                            final String imageUrl = nextImage;

                            @Override
                            public void run() {
                                if (isFinishing() || isDestroyed()) return;

                                Glide.with(Processing.this)
                                        .load(imageUrl)
                                        .into(uploadedImage);

                                uploadedImage.animate()
                                        .alpha(1f)
                                        .setDuration(400)
                                        .start();
                            }
                        })
                        .start();

                showFatherImage = !showFatherImage;

                // Reposts the same Runnable. The 2 s period counts from scheduling, so the 800 ms
                // fade pair fits inside each cycle.
                handler.postDelayed(this, 2000);
            }
        }, 0);
    }

    /**
     * Same alternating loop for the stored father and mother images. If either image is null on a
     * tick, nothing is drawn and the Runnable is not reposted, so the loop stops for good.
     */
    private void startImageSwapping() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFinishing() || isDestroyed()) return;

                if (CommonMethods.getInstance() != null) {
                    if (CommonMethods.getInstance().getStoreFatherImage() != null && CommonMethods.getInstance().getStoreMotherImage() != null) {
                        String nextImage = showFatherImage
                                ? CommonMethods.getInstance().getStoreFatherImage()
                                : CommonMethods.getInstance().getStoreMotherImage();

                        uploadedImage.animate()
                                .alpha(0f)
                                .setDuration(400)
                                .withEndAction(new Runnable() {
                                    // Captures the image chosen before the flag flips, as in the
                                    // couple loop.
                                    final String imageUrl = nextImage;

                                    @Override
                                    public void run() {
                                        if (isFinishing() || isDestroyed()) return;

                                        Glide.with(Processing.this)
                                                .load(imageUrl)
                                                .into(uploadedImage);

                                        uploadedImage.animate()
                                                .alpha(1f)
                                                .setDuration(400)
                                                .start();
                                    }
                                })
                                .start();

                        showFatherImage = !showFatherImage;

                        handler.postDelayed(this, 2000);
                    }
                }


            }
        }, 0);
    }

    /**
     * Pulses one image in a loop: fade out, reload the same path with Glide, fade in, wait 1.2 s,
     * and repeat, so each cycle lasts about 2 s. Unlike the two-image loops, it reposts only from
     * the fade-in end action, so a new cycle never starts before the animation completes.
     */
    private void otherSingleImage(String data) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFinishing() || isDestroyed()) return;

                String imageUrl = data;
                uploadedImage.animate()
                        .alpha(0f)
                        .setDuration(400)
                        .withEndAction(() -> {
                            // Checked again because the activity can close during the 400 ms
                            // fade-out.
                            if (isFinishing() || isDestroyed()) return;

                            Glide.with(Processing.this)
                                    .load(imageUrl)
                                    .into(uploadedImage);

                            // Inside the lambda, this refers to the outer Runnable, since a lambda
                            // has no this of its own, so the whole cycle is scheduled again.
                            uploadedImage.animate()
                                    .alpha(1f)
                                    .setDuration(400)
                                    .withEndAction(() -> handler.postDelayed(this, 1200))
                                    .start();

                        })
                        .start();


            }
        }, 0);
    }
}
