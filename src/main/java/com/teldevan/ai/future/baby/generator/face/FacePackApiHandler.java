/*
 * Uploads a face photo as a multipart POST to a face-pack endpoint taken from remote config, then
 * uses the reply and two delayed timers to decide which dialog to show or which result list to
 * build. makeRequest on the singleton works out the free-count path segment and starts an
 * ApiRequestTask. The task's background step builds and sends the request and returns the
 * packs-list id. Its onPostExecute, on the main thread, then starts one of two timers. A null
 * result can end in the no-server dialog after the wait time; an id ends, after a second wait,
 * either in a padded result list stored in CommonMethods or in the wait-or-notify dialog,
 * depending on whether a notification has arrived. apiUrl, freeCounForAfterPurchase and
 * notifyDialog live on the outer singleton and are shared by every task it starts.
 */
package com.teldevan.ai.future.baby.generator.face;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.teldevan.ai.future.baby.generator.R;
import com.teldevan.ai.future.baby.generator.methods.CommonMethods;
import com.teldevan.ai.future.baby.generator.methods.RemoteConfig;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reached only through getInstance, so the fields below keep their values between requests and are
 * seen by every task this instance starts.
 */
public class FacePackApiHandler {
    private static FacePackApiHandler instance;

    /**
     * Base URL for the request. The empty default fails the http check in doInBackground. Each new
     * task overwrites it from remote config when that value is present; otherwise it keeps the
     * last value set.
     */
    private String apiUrl = "";
    /**
     * Count placed in the URL of after-purchase requests. makeRequest sets it before the task
     * starts; it stays 0 until makeRequest runs with CommonMethods available.
     */
    private int freeCounForAfterPurchase;
    /**
     * Wait-or-notify dialog, held on the singleton rather than in the task so that
     * handlePermissionGranted can dismiss it.
     */
    private Dialog  notifyDialog;
    private Context getContext;
    /**
     * Assigned in makeRequest only after the task has been started; logCartoonEditLogEvents skips
     * logging while it is still null.
     */
    public FirebaseAnalytics mFirebaseAnaytics;

    /**
     * Main-looper handler that every task uses to move UI work and delayed timers onto the main
     * thread.
     */
    public Handler mHandler= new Handler(Looper.getMainLooper());

    private FacePackApiHandler() {
    }

    // Method to get the singleton instance
    public static synchronized FacePackApiHandler getInstance() {
        if (instance == null) {
            instance = new FacePackApiHandler();
        }
        return instance;
    }

    /**
     * The arguments reach the task in the order request type, image path, value, which is the
     * order doInBackground reads them by index. Example: a free pack count of "3" with the
     * after-purchase call made gives 4; null or non-numeric text gives 1.
     */
    public void makeRequest(String requestApi, String imagePath, String value, Context context) {

        if (CommonMethods.getInstance() != null) {
            try {
                String freePackCount = CommonMethods.getInstance().getFreePackCountUptoAfterPro();

                if (freePackCount != null) {
                    int freeCount = Integer.parseInt(freePackCount);
                    // Check if after purchase API was made
                    if (CommonMethods.getInstance().afterPurchaseMadeCall()) {
                        freeCount++; // Increment the free pack count
                    }
                    freeCounForAfterPurchase = freeCount;
                } else {
                    freeCounForAfterPurchase = 1; // Default value if freePackCount is null
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
                freeCounForAfterPurchase = 1; // Default value in case of incorrect format
            }
        }

        new ApiRequestTask(context).execute(requestApi, imagePath, value);
        mFirebaseAnaytics = FirebaseAnalytics.getInstance(context);

        getContext = context;
    }


    /**
     * Non-static, so it reads and writes the outer singleton's apiUrl, freeCounForAfterPurchase,
     * notifyDialog and mHandler. The context passed in must be an Activity, because it is cast to
     * one before any UI work.
     */
    public class ApiRequestTask extends AsyncTask<String, Void, String> {
       @SuppressLint("StaticFieldLeak")
       Context mcontext;
        @SuppressLint("StaticFieldLeak")

        String queryParameter;
        /**
         * Set to the returned packs-list id in onPostExecute.
         */
        String finalId;

        /**
         * No-server dialog owned by this task. The notify dialog's buttons check it and leave the
         * notify dialog alone while it is showing.
         */
        @SuppressLint("StaticFieldLeak") Dialog noServerDialog;


        /**
         * Reads the endpoint on the caller's thread, before the background step runs. If
         * CommonMethods, remote config or its value is missing, apiUrl keeps whatever an earlier
         * task set.
         */
        public ApiRequestTask(Context context) {

            this.mcontext = context;

            if (CommonMethods.getInstance()!=null){

                if (RemoteConfig.getOurRemote()!=null&&
                        RemoteConfig.getOurRemote().getFacePackMain()!=null){
                    apiUrl = RemoteConfig.getOurRemote().getFacePackMain();
                }
                
            }

        }
        @Override
        protected String doInBackground(String... params) {

            if (apiUrl != null) {
            // "https" contains "http", so this rejects only URLs with no "http" anywhere in them,
            // for example an empty string.
            if (!apiUrl.contains("https") && !apiUrl.contains("http")) {
                // The background thread cannot touch views, so the dialog is sent to the main
                // thread. noServer posts once more before it builds the dialog.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        ((Activity) mcontext).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                noServer();


                            }
                        });
                    }
                });
                return null;
            }
                } else {
                // A null apiUrl is treated the same as a non-http one: the no-server dialog is
                // posted and no request is made.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        ((Activity) mcontext).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                noServer();


                            }
                        });
                    }
                });

                return null;
            }


            // Index 0 is the request type, 1 the image path and 2 the value, matching the execute
            // call in makeRequest.
            String imagePath = params[1]; // Path to the image file
            String requestType = params[0];
            String value = params[2];


            File imageFile = new File(imagePath);

            // Connect and read each get one minute; a timeout surfaces from execute as an
            // IOException.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(1, TimeUnit.MINUTES)
                    .readTimeout(1, TimeUnit.MINUTES)
                    .build();

            // Build the query parameter
            queryParameter = "app_name=futurebabygenerator";

            // All three values go into the URL or the headers. If any of them is missing, no
            // request is sent and the no-server dialog is posted.
            if (CommonMethods.getInstance()!=null && CommonMethods.getInstance().getTokenGenerated()!=null &&
                    CommonMethods.getInstance().getFcmToken()!=null &&
                    CommonMethods.getInstance().getFreePackCountUpto()!=null
            ) {

                String freePackCoun = CommonMethods.getInstance().getFreePackCountUpto();

                String acessToken = CommonMethods.getInstance().getTokenGenerated();
                String fcmToken = CommonMethods.getInstance().getFcmToken();

                if (requestType != null) {

                    // Sends the file under the form field sourceImage, with its own file name,
                    // typed image/jpeg whatever its real format. A missing file shows up as an
                    // IOException when the call writes the body, and is caught below.
                    MultipartBody requestBody = new MultipartBody.Builder()
                            .setType(MultipartBody.FORM)
                            .addFormDataPart("sourceImage", imageFile.getName(), RequestBody.create(MediaType.parse("image/jpeg"), imageFile))
                            .build();

                    if (acessToken!=null&&fcmToken!=null){
                        try {


                            Request request;

                            if (CommonMethods.getInstance() != null) {
                                // Only an after-purchase request carries the computed free count;
                                // every other request sends 1.
                                if (CommonMethods.getInstance().afterPurchaseMadeCall()) {

                                    // The path is type_value_count_freePacks followed by "/null",
                                    // because concatenating a null literal yields the text null.
                                    // Example: type "Pack", value "x", count 4 and free packs "5"
                                    // give pack_x_4_5/null?app_name=futurebabygenerator after
                                    // apiUrl.
                                    request = new Request.Builder()
                                            .url(apiUrl + requestType.toLowerCase() + "_" + value +"_" + freeCounForAfterPurchase + "_" + freePackCoun + "/" + null + "?" + queryParameter)
                                            .post(requestBody)
                                            .addHeader("accept", "application/json")
                                            .addHeader("fcmtoken", fcmToken)
                                            .addHeader("X-Firebase-AppCheck", acessToken)
                                            .build();
                                    Log.d("facepackReq", "doInBackground: "+request.url() );


                                } else {
                                    // Same path with the count fixed at 1, for example
                                    // pack_x_1_5/null.
                                    request = new Request.Builder()
                                            .url(apiUrl + requestType.toLowerCase() + "_" + value + "_1_" + freePackCoun + "/" +
                                                    null + "?" + queryParameter)
                                            .post(requestBody)
                                            .addHeader("accept", "application/json")
                                            .addHeader("fcmtoken", fcmToken)
                                            .addHeader("X-Firebase-AppCheck", acessToken)
                                            .build();
                                }
                            } else {

                                // Taken when CommonMethods became unavailable after the checks
                                // above; builds the same count-1 URL.
                                request = new Request.Builder()
                                        .url(apiUrl + requestType.toLowerCase() + "_" + value + "_1_" + freePackCoun + "/" +
                                                null + "?" + queryParameter)
                                        .post(requestBody)
                                        .addHeader("accept", "application/json")
                                        .addHeader("fcmtoken", fcmToken)
                                        .addHeader("X-Firebase-AppCheck", acessToken)
                                        .build();
                            }

                            // Logged before the call is made, so it counts attempts, including
                            // ones that later fail.
                            logCartoonEditLogEvents("facepack_requested");

                            // Blocking call on the background thread, bounded by the one-minute
                            // timeouts set above.
                            Response response = client.newCall(request).execute();
                            // A non-2xx status posts the no-server dialog and ends with null.
                            if (!response.isSuccessful()) {
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        ((Activity) mcontext).runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {

                                                noServer();
                                                Log.d("failedCase", "4: ");


                                            }
                                        });
                                    }
                                });

                                return null;
                            } else {

                                if (response.body() != null) {
                                    // string() reads the whole body and can only be called once
                                    // per response.
                                    String responseBody = response.body().string();
                                    Log.d("facePackResp", "doInBackground: "+responseBody);

                                    JSONObject filteredImagesJson = null;
                                    if (responseBody != null) {
                                        filteredImagesJson = new JSONObject(responseBody);

                                    }
                                    if (filteredImagesJson != null) {
                                        // getString throws JSONException if the key is missing,
                                        // which ends in null. The value is later parsed as a
                                        // bracketed list by whenNotificationNotRecived.
                                        String packsListId = filteredImagesJson.getString("request_id_packs_list");
                                        return packsListId;

                                    }

                                } else {
                                    // Caught by the IOException handler below, so it is only
                                    // logged, and the method then returns null.
                                    throw new IOException("response is not successful:::" + response);
                                }
                            }

                        } catch (JSONException e) {
                            // Every exception and Error is logged and swallowed here without
                            // posting noServer. Execution falls through to return null, and the
                            // failure timer reports the failure.
                            Log.d("facePackException", "JSONException: " + e.getMessage());
                            e.printStackTrace();
                        } catch (IOException e) {
                            Log.d("facePackException", "IOException: " + e.getMessage());
                            e.printStackTrace();
                        } catch (Exception e) {
                            Log.d("facePackException", "Exception: " + e.getMessage());
                            e.printStackTrace();
                        } catch (
                                Error e) {
                            Log.d("facePackException", "Error: " + e.getMessage());
                            e.printStackTrace();
                        }
                    }


                }else{
                    // A null request type sends nothing and shows the no-server dialog.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            ((Activity) mcontext).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    noServer();


                                }
                            });
                        }
                    });
                }


            }else{
                // Missing token, FCM token or free pack count: no request is sent.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        ((Activity) mcontext).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                noServer();


                            }
                        });
                    }
                });
            }

            // Reached after a swallowed exception, or after a branch that posted noServer without
            // returning.
            return null; // API call failed
        }

        /**
         * Runs on the main thread with doInBackground's result. An id starts the second-request
         * timer; null starts the failure timer.
         */
        @Override
        protected void onPostExecute(String packIds) {
            if (packIds!=null){
               finalId=packIds;

                Log.d("finalVideoPlaying", "onPostExecute: ");
               startNotificationTimerformove(packIds);
            }else {

                startNotificationTimer();
            }


        }

        /**
         * A value of -1 in remote config disables this timer; any other value is seconds, so 45
         * becomes 45000 ms. When it fires, it clears both FCM flags in CommonMethods and shows the
         * no-server dialog.
         */
        private void startNotificationTimer() {
            if (RemoteConfig.getOurRemote() != null){
                if (RemoteConfig.getOurRemote().getTimeToWaitInt()!=-1){

                    long delayMillis = RemoteConfig.getOurRemote().getTimeToWaitInt()*1000L;

                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (CommonMethods.getInstance() != null) {

                                ((Activity) mcontext).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                        if (CommonMethods.getInstance() != null) {
                                            CommonMethods.getInstance().setFCMcome(false);
                                            CommonMethods.getInstance().setFCMnotCome(false);

                                            noServer();
                                        }

                                    }
                                });

                            }
                        }
                    }, delayMillis);
                }
                }


        }

        /**
         * Same seconds-to-milliseconds rule with its own remote value, where -1 again disables it.
         * The finalId parameter carries the raw packs-list id into the delayed check.
         */
        private void startNotificationTimerformove(String finalId) {
            if (CommonMethods.getInstance() != null) {
                if (RemoteConfig.getOurRemote() != null){
                    if (RemoteConfig.getOurRemote().getTimeToWaitForFacepack2ndReq()!=-1){

                        long delayMillis = RemoteConfig.getOurRemote().getTimeToWaitForFacepack2ndReq()*1000L;

                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (CommonMethods.getInstance() != null) {
                                  // No notification yet: the result list is built locally from the
                                  // ids, but only when the context is a
                                  // FacePackProcessingActivity; for any other context nothing
                                  // happens.
                                  if (!CommonMethods.getInstance().isNotificationReceived()){
                                      if (mcontext instanceof FacePackProcessingActivity) {
                                          Log.d("2ndReq", "run: called 2nd req");

                                          // Code specific to FacePackProcessingActivity
                                          whenNotificationNotRecived(finalId);
                                      }
                                  } else {
                                        // Notification already received: any wait-or-notify dialog
                                        // still up is dismissed and the result-screen flag is
                                        // reset, then a fresh dialog is shown.
                                        mHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                ((Activity) mcontext).runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {

                                                        handlePermissionGranted();

                                                        // Let the user choose to wait or to be notified
                                                        notifyDialog();
                                                    }
                                                });
                                            }
                                        });
                                    }
                                }
                            }
                        }, delayMillis);
                    }
                        }

            }

        }

        /**
         * Builds a new dialog on each call and replaces the field. It does nothing unless the
         * context is a live FacePackProcessingActivity.
         */
        public void noServer() {

                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // Only show the dialog on a FacePackProcessingActivity that is not finishing
                                    if (mcontext instanceof FacePackProcessingActivity && !((Activity) mcontext).isFinishing()) {
                                        noServerDialog = new Dialog(mcontext);
                                        noServerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                        noServerDialog.setContentView(R.layout.dialog_no_server);

                                        // Full width and content height, centred on a transparent
                                        // background so the layout's own shape shows through.
                                        Objects.requireNonNull(noServerDialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                        noServerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                        noServerDialog.getWindow().setGravity(Gravity.CENTER);
                                        // Not cancelable, so back presses and outside taps do
                                        // nothing; only the cancel button closes it.
                                        noServerDialog.setCancelable(false);

                                        if (noServerDialog != null && !noServerDialog.isShowing()) {
                                            try {
                                                // BadTokenException is thrown when the activity's
                                                // window is no longer valid; it is logged, and the
                                                // button listener is still attached.
                                                noServerDialog.show();
                                            } catch (WindowManager.BadTokenException e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        // Cancel dismisses the dialog and finishes the processing
                                        // activity, ending the flow.
                                        TextView cancelBtn = noServerDialog.findViewById(R.id.cancel_warning_dialog);
                                        cancelBtn.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (noServerDialog.isShowing() && noServerDialog != null) {
                                                    try {
                                                        noServerDialog.dismiss();
                                                    } catch (WindowManager.BadTokenException e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                                if (mcontext != null) {
                                                    if (mcontext instanceof FacePackProcessingActivity) {
                                                        (((FacePackProcessingActivity) mcontext)).finish();
                                                    }
                                                }
                                            }
                                        });
                                    }
                                }
                            });


        }

        /**
         * Shows the dialog that lets the user wait on this screen or leave and get a notification.
         * It is built only on a FacePackProcessingActivity that is not finishing.
         */
        public void notifyDialog() {
           mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mcontext instanceof FacePackProcessingActivity){
                       final FacePackProcessingActivity processingActivity = (FacePackProcessingActivity) mcontext;
                        if (processingActivity != null && !processingActivity.isFinishing()){

                            notifyDialog = new Dialog(mcontext);
                            notifyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            notifyDialog.setContentView(R.layout.dialog_wait_or_notify);



                            Objects.requireNonNull(notifyDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            notifyDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                            notifyDialog.getWindow().setGravity(Gravity.CENTER);
                            notifyDialog.setCancelable(false);


                            if (notifyDialog != null && !notifyDialog.isShowing()) {
                                try {
                                    notifyDialog.show();
                                } catch (WindowManager.BadTokenException e) {
                                    e.printStackTrace();
                                }
                            }

                            // cancelBtn holds the wait button.
                            CardView cancelBtn = notifyDialog.findViewById(R.id.waitBtn);
                            CardView notifyBtn = notifyDialog.findViewById(R.id.notifyBtn);
                            notifyBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    // Without the notification permission, a tap only asks for it
                                    // with request code 1000 and leaves the dialog open; a tap
                                    // after the permission is granted takes the else path.
                                    if (ContextCompat.checkSelfPermission(processingActivity, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                                        ActivityCompat.requestPermissions(processingActivity, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 1000);
                                        // Permission is not granted
                                    } else {

                                        // Permission is granted
                                        // Dismiss the dialog if it is visible and no server dialog is showing
                                        if (noServerDialog == null || !noServerDialog.isShowing()) {
                                            if (notifyDialog != null && notifyDialog.isShowing()) {
                                                notifyDialog.dismiss();
                                            }
                                        }

                                        // Set result screen open to false and close the processing screen
                                        CommonMethods.getInstance().setResultscreenOpen(false);

                                        ((Activity) mcontext).finish();

                                    }

                                }
                            });


                            cancelBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Wait only closes this dialog, and does nothing while the
                                    // no-server dialog is showing; the activity stays open.
                                    if (noServerDialog == null || !noServerDialog.isShowing()) {
                                        if (notifyDialog != null && notifyDialog.isShowing()) {
                                            notifyDialog.dismiss();
                                        }
                                    }
                                }
                            });
                        }
                    }

                }
            });
        }

        /**
         * Logs the named event with an empty bundle. It is skipped while the outer analytics field
         * is unset.
         */
        private void logCartoonEditLogEvents(String event) {
            if (mFirebaseAnaytics != null) {
                Bundle params = new Bundle();
                mFirebaseAnaytics.logEvent(event, params);
            }
        }






        /**
         * Turns the packs-list id into the result list and pads it with placeholder names up to
         * the pack size. finalId must contain "[" before "]", otherwise substring throws.
         */
        private void whenNotificationNotRecived(String finalId) {
            RemoteConfig webData = RemoteConfig.getOurRemote();

            if (webData != null && webData.getFaceSwapTokenUrl() != null) {
                ArrayList<String> arrayList = new ArrayList<>();

                String start = "[", end = "]";

                // Example: "['a1', 'b2']" gives the text 'a1', 'b2', then a1, b2 once the quotes
                // are removed, then the ids a1 and b2 after splitting on comma-space.
                int startPos = finalId.indexOf(start);
                int endPos = finalId.indexOf(end);
                String substring = finalId.substring(startPos + 1, endPos);
                String replace = substring.replace("'", "");
                String[] ids = replace.split(", ");

                for (String id : ids) {
                    // Each real entry is the face-swap base URL followed by the id.
                    arrayList.add(webData.getFaceSwapTokenUrl()  + id);

                    Log.d("finalData", "onPostExecute: 2"+webData.getFaceSwapTokenUrl() + id);


                }


                // Add dummy images at the end until the count reaches the pack size

                Log.d("finalData", "beforeAddingCount : " + arrayList.size());



                // Stays empty when CommonMethods or the gender is missing, and then no padding is
                // added.
                String[] dummyImages = {};

                if (CommonMethods.getInstance()!=null){


                    if (CommonMethods.getInstance().getSelectedGender() != null) {
                        // Only the exact text "Male" picks the first set; any other non-null
                        // gender picks the second.
                        if (CommonMethods.getInstance().getSelectedGender().equals("Male")) {
                            dummyImages = new String[]{
                                    "pack_dummy_m_1",
                                    "pack_dummy_m_2",
                                    "pack_dummy_m_3",
                                    "pack_dummy_m_4",
                                    "pack_dummy_m_5",
                                    "pack_dummy_m_6",
                                    "pack_dummy_m_7",
                                    "pack_dummy_m_8",
                                    "pack_dummy_m_9",
                                    "pack_dummy_m_10",
                                    "pack_dummy_m_11",
                                    "pack_dummy_m_12",
                                    "pack_dummy_m_13",
                                    "pack_dummy_m_14",
                                    "pack_dummy_m_15",


                            };
                        } else {
                            dummyImages = new String[]{
                                    "pack_dummy_w_1",
                                    "pack_dummy_w_2",
                                    "pack_dummy_w_3",
                                    "pack_dummy_w_4",
                                    "pack_dummy_w_5",
                                    "pack_dummy_w_6",
                                    "pack_dummy_w_7",
                                    "pack_dummy_w_8",
                                    "pack_dummy_w_9",
                                    "pack_dummy_w_10",
                                    "pack_dummy_w_11",
                                    "pack_dummy_w_12",
                                    "pack_dummy_w_13",
                                    "pack_dummy_w_14",
                                    "pack_dummy_w_15",


                            };
                        }
                    }

                }


                // Shuffle the dummy images array
                ArrayList<String> dummyImagesList = new ArrayList<>(Arrays.asList(dummyImages));
                // Shuffling makes the dummies chosen below a random subset in random order.
                Collections.shuffle(dummyImagesList);
                // toArray into an array of the same length fills that same array, so dummyImages
                // now holds the shuffled order.
                dummyImagesList.toArray(dummyImages); // Convert shuffled back to array
                int additionalImagesNeeded;

// Get the total number of images in the pack
                int maxImages = 14;

                if (CommonMethods.getInstance() != null && CommonMethods.getInstance().getTotalPackItemCount()!=null) {
                    // The pack size must be numeric text; parseInt throws otherwise. The default
                    // is 14.
                    maxImages = Integer.parseInt(CommonMethods.getInstance().getTotalPackItemCount());
                }

// Calculate the number of additional images needed
                additionalImagesNeeded = maxImages - arrayList.size();

// Add only the required number of dummy images
                for (int i = 0; i < Math.min(additionalImagesNeeded, dummyImages.length); i++) {
                    // Example: 4 real ids with a pack size of 14 add 10 dummies, for 14 in total;
                    // a size of 20 is capped at 15 dummies, giving 19. With 14 or more ids the
                    // count is zero or negative and nothing is added.
                    arrayList.add(dummyImages[i]);
                    Log.d("finalData", "afterAdded : " + arrayList.size());
                }

                Log.d("finalData", "finalCount : " + arrayList.size());


                if (CommonMethods.getInstance()!=null){
                    // The stored list mixes full URLs for real ids with bare placeholder names for
                    // the padding.
                    CommonMethods.getInstance().setFacePackResultArraylist(arrayList);
                }
            }
        }





    }


    /**
     * Dismisses the shared wait-or-notify dialog if it is up, and marks the result screen as not
     * open. The timer calls it just before showing a new dialog, so two are never stacked.
     */
    public void handlePermissionGranted() {

            if (notifyDialog != null && notifyDialog.isShowing() && notifyDialog.getWindow() != null) {
                try {
                    notifyDialog.dismiss();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }

        if (CommonMethods.getInstance() != null) {
            CommonMethods.getInstance().setResultscreenOpen(false);
        }


    }

}
