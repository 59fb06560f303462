/*
 * Sends image files for one of several image features to a server configured through RemoteConfig,
 * then fetches the finished image and hands it to the Processing screen. makeRequest, on the main
 * thread, stores the feature in fromFea and starts an ApiRequestTask, whose constructor picks
 * apiUrl for that feature. Its background step animates progress, posts a multipart request with
 * OkHttp and returns the server's request_id or null. With an id, a timer may later start
 * ApiSecondRequestTask to download the image, retrying with growing delays; with null, a timer
 * shows a no-server dialog. All tasks share the singleton's fields, such as fromFea, apiUrl,
 * retryCount and the notify dialog.
 */
package com.teldevan.ai.future.baby.generator.methods;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.teldevan.ai.future.baby.generator.R;
import com.teldevan.ai.future.baby.generator.activites.Processing;
import com.teldevan.ai.future.baby.generator.customclasses.FirebaseLogEvents;
import com.teldevan.ai.future.baby.generator.notificationService.MyFirebaseMessagingService;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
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
 * Singleton: every caller of getInstance shares one object, so fields such as fromFea, apiUrl and
 * getContext hold the values of the most recent makeRequest call and are read by every task it
 * spawned.
 */
public class ApiHandler {
    private static ApiHandler instance;
    /**
     * Bound to the main looper in the constructor, so every runnable posted here, including
     * dialogs and delayed timers, runs on the UI thread whichever thread posts it.
     */
    public Handler mHandler;
    /**
     * Context of the latest makeRequest call; ApiSecondRequestTask uses it to stop the messaging
     * service, and handlePermissionGranted casts it to Processing, so it must be that activity
     * there.
     */
    private Context getContext;
    /**
     * Held on the singleton rather than on a task, so notifyDialog() can skip showing a second
     * copy and handlePermissionGranted can dismiss the one any task opened.
     */
    private Dialog notifyDialog;
    /**
     * Starts empty, which fails the http check in doInBackground and leads to the no-server
     * dialog; each task constructor overwrites it only when the remote value for its feature is
     * non-null, otherwise the previous task's URL stays.
     */
    private String apiUrl = "";
    /**
     * Stops the progress animation loop once true. Only doInBackground's catch blocks and its
     * final fall-through assign it, always to true; nothing in this class sets it back to false.
     */
    private boolean isRequestCompleted = false;
    /**
     * One of changeAge, faceSwap, faceDance, lookAlike or baby as set by makeRequest; the task
     * constructor, both background steps and the result handler branch on it, so it must be set
     * before a task is constructed.
     */
    public String fromFea;
    public FirebaseAnalytics mFirebaseAnaytics;
    /**
     * Counts download retries for ApiSecondRequestTask; reset to 0 when the delayed first download
     * starts, so each request id gets a fresh budget of three retries.
     */
    int retryCount = 0;


    /**
     * Private so instances come only from getInstance.
     */
    private ApiHandler() {
        mHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * synchronized so two threads calling at the same moment cannot create two instances.
     */
    public static synchronized ApiHandler getInstance() {
        if (instance == null) {
            instance = new ApiHandler();
        }
        return instance;
    }

    /**
     * Work is posted to the main looper because an AsyncTask must be created and executed on the
     * UI thread; this also lets callers on any thread use the method. fromFeature must be
     * non-null, since equals is called on it, and any value other than the four named features
     * runs the baby flow.
     */
    public void makeRequest(ProgressBar progressBar, TextView progressText, String fromFeature, Context context) {
        mHandler.post(() -> {
            if (fromFeature.equals("changeAge")) {
                // fromFea is assigned before the task is built because the ApiRequestTask
                // constructor reads it to choose apiUrl.
                fromFea = "changeAge";
                new ApiRequestTask(context, progressBar, progressText).execute(CommonMethods.getInstance().getChangeImageAge());
                mFirebaseAnaytics = FirebaseAnalytics.getInstance(context);
                getContext = context;
            } else if (fromFeature.equals("faceSwap")) {
                fromFea = "faceSwap";
                // faceSwap passes the change-age path too, but doInBackground ignores params for
                // this feature and uploads getUserUploadedPath instead; the array only has to be
                // non-empty.
                new ApiRequestTask(context, progressBar, progressText).execute(CommonMethods.getInstance().getChangeImageAge());
                mFirebaseAnaytics = FirebaseAnalytics.getInstance(context);
                getContext = context;
            } else if (fromFeature.equals("faceDance")) {
                fromFea = "faceDance";
                // faceDance and lookAlike both pass getFaceDanceImage; doInBackground rereads
                // faceDance's file from CommonMethods and takes lookAlike's from
                // getLookAlikeImage, so params only has to be non-empty.
                new ApiRequestTask(context, progressBar, progressText).execute(CommonMethods.getInstance().getFaceDanceImage());
                mFirebaseAnaytics = FirebaseAnalytics.getInstance(context);
                getContext = context;
            } else if (fromFeature.equals("lookAlike")) {
                fromFea = "lookAlike";
                new ApiRequestTask(context, progressBar, progressText).execute(CommonMethods.getInstance().getFaceDanceImage());
                mFirebaseAnaytics = FirebaseAnalytics.getInstance(context);
                getContext = context;
            } else {
                fromFea = "baby";
                // Order matters: params[0] is the father image and params[1] the mother image, as
                // doInBackground maps them.
                new ApiRequestTask(context, progressBar, progressText).execute(
                        CommonMethods.getInstance().getStoreFatherImage(),
                        CommonMethods.getInstance().getStoreMotherImage());
                mFirebaseAnaytics = FirebaseAnalytics.getInstance(context);
                getContext = context;
            }
        });
    }

    /**
     * Inner class, so each task reads and writes the enclosing singleton's fields; its result is
     * the server's request id or null, which onPostExecute turns into either a delayed download or
     * a delayed no-server dialog.
     */
    public class ApiRequestTask extends AsyncTask<String, Integer, String> {

        /**
         * Rebuilt in doInBackground per feature; the baby query already begins with '?', while for
         * changeAge and faceSwap the '?' is added when the URL is built.
         */
        String queryParameter;
        ProgressBar progressBar;
        TextView progressText;
        Context mcontext;
        /**
         * Request id from a successful first call; startNotificationTimerformove passes it to
         * ApiSecondRequestTask.
         */
        String finalId;
        Dialog noServerDialog;
        ApiCallbackForQueueCount apiCallbackForQueueCount;

        /**
         * Chooses the first-stage endpoint from fromFea as it stands at construction, with baby as
         * the fallback for any other value. If RemoteConfig has nothing loaded, apiUrl is left as
         * it was.
         */
        public ApiRequestTask(Context context, ProgressBar progressBar, TextView txtProg) {
            this.mcontext = context;
            this.progressBar = progressBar;
            this.progressText = txtProg;

            if (RemoteConfig.getOurRemote() != null) {
                if (fromFea.equals("changeAge")) {
                    if (RemoteConfig.getOurRemote().getChangeAgeFirst() != null) {
                        apiUrl = RemoteConfig.getOurRemote().getChangeAgeFirst();
                    }
                } else if (fromFea.equals("faceSwap")) {
                    if (RemoteConfig.getOurRemote().getFaceSwapUrl() != null) {
                        apiUrl = RemoteConfig.getOurRemote().getFaceSwapUrl();
                    }
                } else if (fromFea.equals("faceDance")) {
                    if (RemoteConfig.getOurRemote().getFaceDanceMain() != null) {
                        apiUrl = RemoteConfig.getOurRemote().getFaceDanceMain();
                    }
                } else if (fromFea.equals("lookAlike")) {
                    if (RemoteConfig.getOurRemote().getLookAlikeMain() != null) {
                        apiUrl = RemoteConfig.getOurRemote().getLookAlikeMain();
                    }
                } else {
                    if (RemoteConfig.getOurRemote().getAiBabyFirst() != null) {
                        apiUrl = RemoteConfig.getOurRemote().getAiBabyFirst();
                    }
                }
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(0);
            }
        }

        @Override
        protected String doInBackground(String... params) {
            // Only the array itself is checked here; single elements can still be null, and each
            // feature checks its own input below.
            if (params == null || params.length == 0) {
                Log.e("ApiRequestTask", "Params are null/empty");
                return null;
            }

            // Animated progress: up to 100 steps of 80 ms, about 8 seconds, before any network
            // work starts. If isRequestCompleted is already true the loop is skipped entirely;
            // each step reaches onProgressUpdate.
            for (int i = 1; i <= 100 && !isRequestCompleted; i++) {
                try {
                    // An interrupt only cuts one sleep short; the loop keeps going.
                    Thread.sleep(80);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                publishProgress(i);
            }

            // Requires a URL containing http (https also matches) and a loaded country name; an
            // empty apiUrl, missing config or missing country falls to the final else, which shows
            // the no-server dialog.
            if (apiUrl != null && (apiUrl.contains("https") || (apiUrl.contains("http") && fromFea != null)) &&
                    RemoteConfig.getOurRemote() != null && RemoteConfig.getOurRemote().getCountryName() != null)
            {
                // Each feature fills only the files it uploads: changeAge targetImg, faceSwap
                // sourceImg, faceDance and lookAlike rightFaceImg, baby both leftFaceImg and
                // rightFaceImg.
                File targetImg = null, sourceImg = null, leftFaceImg = null, rightFaceImg = null;
                // Empty means "no name needed"; null means the inputs for the feature are missing
                String userSelectedImageName = "";

                if (fromFea.equals("changeAge")) {
                    // Only null and empty paths are rejected here; a file that does not exist
                    // fails when OkHttp reads it during the call and ends in a catch block with a
                    // null result.
                    String imgPath = params[0];
                    if (imgPath == null || imgPath.isEmpty()) {
                        Log.e("ApiRequestTask", "targetImg is null");
                        return null;
                    }
                    targetImg = new File(imgPath);

                } else if (fromFea.equals("faceSwap")) {
                    // With the selected name or upload path missing, userSelectedImageName becomes
                    // null, which skips the request and shows the no-server dialog further down.
                    // The selected name is later appended straight onto apiUrl.
                    if (CommonMethods.getInstance() != null && CommonMethods.getInstance().getUserSelectedImageName() != null &&
                            CommonMethods.getInstance().getUserUploadedPath() != null) {
                        String userUploadedImagePath = CommonMethods.getInstance().getUserUploadedPath();
                        if (userUploadedImagePath == null || userUploadedImagePath.isEmpty()) {
                            Log.e("ApiRequestTask", "sourceImg is null");
                            return null;
                        }
                        sourceImg = new File(userUploadedImagePath);
                        userSelectedImageName = CommonMethods.getInstance().getUserSelectedImageName();
                    } else {
                        userSelectedImageName = null;
                    }

                } else if (fromFea.equals("faceDance")) {
                    // A null image marks the inputs missing through userSelectedImageName; an
                    // empty path instead returns null at once, which still leads to the delayed
                    // no-server dialog through onPostExecute.
                    if (CommonMethods.getInstance() != null && CommonMethods.getInstance().getFaceDanceImage() != null) {
                        String faceDanceImg = CommonMethods.getInstance().getFaceDanceImage();
                        if (faceDanceImg == null || faceDanceImg.isEmpty()) {
                            Log.e("ApiRequestTask", "faceDance image null");
                            return null;
                        }
                        rightFaceImg = new File(faceDanceImg);
                    } else {
                        userSelectedImageName = null;
                    }

                } else if (fromFea.equals("lookAlike")) {
                    // Same handling as faceDance, reading getLookAlikeImage instead.
                    if (CommonMethods.getInstance() != null && CommonMethods.getInstance().getLookAlikeImage() != null) {
                        String lookAlikeImg = CommonMethods.getInstance().getLookAlikeImage();
                        if (lookAlikeImg == null || lookAlikeImg.isEmpty()) {
                            Log.e("ApiRequestTask", "lookAlike image null");
                            return null;
                        }
                        rightFaceImg = new File(lookAlikeImg);
                    } else {
                        userSelectedImageName = null;
                    }
                } else {

                    // Baby flow: both paths must be non-empty and both files must exist, otherwise
                    // the task returns null and onPostExecute schedules the no-server dialog.
                    if (params.length >= 2) {
                        String fImg = params[0];
                        String mImg = params[1];

                        if (fImg == null || mImg == null || fImg.isEmpty() || mImg.isEmpty()) {
                            Log.e("ApiRequestTask", "Baby images null or empty");
                            return null;
                        }

                        // Mother goes in leftFaceImg and father in rightFaceImg, matching the
                        // motherImage and fatherImage parts built below. For example, params
                        // {father.jpg, mother.jpg} uploads mother.jpg as motherImage.
                        leftFaceImg = new File(mImg);
                        rightFaceImg = new File(fImg);

                        if (!leftFaceImg.exists() || !rightFaceImg.exists()) {
                            Log.e("ApiRequestTask", "Baby files do not exist");
                            return null;
                        }

                    } else {
                        Log.e("ApiRequestTask", "Baby params missing");
                        return null;
                    }
                }

                String requestId = null;

                // A new client per task with one-minute connect and read timeouts; a slower server
                // ends in the IOException catch and a null result.
                OkHttpClient client = new OkHttpClient.Builder()
                        .connectTimeout(1, TimeUnit.MINUTES)
                        .readTimeout(1, TimeUnit.MINUTES)
                        .build();

                // Default query; every branch below either overwrites it or builds its URL without
                // it.
                queryParameter = "app_name=futurebabygenerator";

                String generatedToken = null;
                String fcmTokenGenerated = null;
                // Both the App Check token and the FCM token must be present, and every feature
                // sends them as headers; without them nothing is sent and the no-server dialog is
                // shown.
                if (CommonMethods.getInstance() != null && CommonMethods.getInstance().getTokenGenerated() != null && CommonMethods.getInstance().getFcmToken() != null) {
                    generatedToken = CommonMethods.getInstance().getTokenGenerated();
                    fcmTokenGenerated = CommonMethods.getInstance().getFcmToken();

                    // A null name here means the feature's inputs were missing above; the matching
                    // else shows the no-server dialog.
                    if (userSelectedImageName != null) {
                        if (fcmTokenGenerated != null && generatedToken != null) {

                            try {
                                Request request = null;


                                if (fromFea.equals("changeAge")) {
                                    // Counted in analytics before the request is built, so the
                                    // event is recorded even when building then fails.
                                    FirebaseLogEvents.incrementLaunchCount(mcontext, "change_age_requested");


                                    if (CommonMethods.getInstance() != null && targetImg != null && CommonMethods.getInstance().getAgeType() != null && RemoteConfig.getOurRemote().getCountryName() != null && CommonMethods.getInstance().getChangeImageAge() != null) {
                                        RequestBody requestBody = new MultipartBody.Builder()
                                                .setType(MultipartBody.FORM)
                                                .addFormDataPart("user_img", targetImg.getName(), RequestBody.create(MediaType.parse("image/jpeg"), targetImg))
                                                .build();

                                        // With getAgeType() returning X and country code Y, the
                                        // URL becomes
                                        // apiUrl?name=X&app_name=futurebabygenerator&country_code=Y&platform=Android.
                                        queryParameter = "name=" + CommonMethods.getInstance().getAgeType() + "&app_name=futurebabygenerator&country_code=" + RemoteConfig.getOurRemote().getCountryName() + "&platform=Android";

                                        Log.d("apilogic", "queryParameter::::" + queryParameter);

                                        // The source path string is also sent in a user_img
                                        // header, alongside the uploaded file part of the same
                                        // name.
                                        request = new Request.Builder()
                                                .url(apiUrl + "?" + queryParameter)
                                                .post(requestBody)
                                                .addHeader("user_img", CommonMethods.getInstance().getChangeImageAge())
                                                .addHeader("accept", "application/json")
                                                .addHeader("fcmtoken", fcmTokenGenerated)
                                                .addHeader("X-Firebase-AppCheck", generatedToken)
                                                .build();

                                    } else {
                                        request = null;
                                    }

                                    Log.d("apilogic", "request::::" + request);

                                } else if (fromFea.equals("faceSwap")) {
                                    if (RemoteConfig.getOurRemote().getCountryName() != null) {
                                        RequestBody requestBody = null;

                                        if (sourceImg != null) {

                                            requestBody = new MultipartBody.Builder()
                                                    .setType(MultipartBody.FORM)
                                                    .addFormDataPart("sourceImage", sourceImg.getName(), RequestBody.create(MediaType.parse("image/jpeg"), sourceImg))
                                                    .build();
                                        }

                                        queryParameter = "app_name=futurebabygenerator&country_code=" + RemoteConfig.getOurRemote().getCountryName() + "&platform=Android";

                                        if (requestBody != null) {
                                            // The chosen image name becomes part of the path: base
                                            // .../swap/ with name a.jpg gives
                                            // .../swap/a.jpg?app_name=...&country_code=...&platform=Android,
                                            // with the user's photo as the sourceImage part.
                                            request = new Request.Builder()
                                                    .url(apiUrl + userSelectedImageName + "?" + queryParameter)
                                                    .post(requestBody)
                                                    .addHeader("accept", "application/json")
                                                    .addHeader("fcmtoken", fcmTokenGenerated)
                                                    .addHeader("X-Firebase-AppCheck", generatedToken)
                                                    .build();

                                        } else {
                                            request = null;
                                        }
                                    } else {
                                        request = null;
                                    }
                                } else if (fromFea.equals("faceDance")) {
                                    if (RemoteConfig.getOurRemote().getCountryName() != null) {
                                        RequestBody requestBody = null;

                                        if (rightFaceImg != null) {

                                            // faceDance and lookAlike both send the single photo
                                            // as input_image and build their query inline;
                                            // lookAlike differs only in its endpoint and the extra
                                            // top_n=1 parameter.
                                            requestBody = new MultipartBody.Builder()
                                                    .setType(MultipartBody.FORM)
                                                    .addFormDataPart("input_image", rightFaceImg.getName(), RequestBody.create(MediaType.parse("image/jpeg"), rightFaceImg))
                                                    .build();
                                        }

                                        if (requestBody != null) {
                                            request = new Request.Builder()
                                                    .url(apiUrl + "?app_name=futurebabygenerator&country_code=" + RemoteConfig.getOurRemote().getCountryName() + "&platform=Android")
                                                    .post(requestBody)
                                                    .addHeader("accept", "application/json")
                                                    .addHeader("fcmtoken", fcmTokenGenerated)
                                                    .addHeader("X-Firebase-AppCheck", generatedToken)
                                                    .build();
                                        } else {
                                            request = null;
                                        }
                                    } else {
                                        request = null;
                                    }
                                } else if (fromFea.equals("lookAlike")) {
                                    if (RemoteConfig.getOurRemote().getCountryName() != null) {
                                        RequestBody requestBody = null;

                                        if (rightFaceImg != null) {

                                            requestBody = new MultipartBody.Builder()
                                                    .setType(MultipartBody.FORM)
                                                    .addFormDataPart("input_image", rightFaceImg.getName(), RequestBody.create(MediaType.parse("image/jpeg"), rightFaceImg))
                                                    .build();
                                        }

                                        if (requestBody != null) {
                                            request = new Request.Builder()
                                                    .url(apiUrl + "?top_n=1&app_name=futurebabygenerator&country_code=" + RemoteConfig.getOurRemote().getCountryName() + "&platform=Android")
                                                    .post(requestBody)
                                                    .addHeader("accept", "application/json")
                                                    .addHeader("fcmtoken", fcmTokenGenerated)
                                                    .addHeader("X-Firebase-AppCheck", generatedToken)
                                                    .build();
                                        } else {
                                            request = null;
                                        }
                                    } else {
                                        request = null;
                                    }

                                } else {

                                    FirebaseLogEvents.incrementLaunchCount(mcontext, "baby_generator_requested");


                                    Log.d("baby_working_check", "API URL : " + apiUrl);
                                    Log.d("baby_working_check", "Baby Gender : " + CommonMethods.getInstance().getBabyGender());
                                    Log.d("baby_working_check", "Country Name : " + RemoteConfig.getOurRemote().getCountryName());
                                    Log.d("baby_working_check", "FCM TOKEN present : " + (fcmTokenGenerated != null));
                                    Log.d("baby_working_check", "APP CHECK present : " + (generatedToken != null));

                                    // The gender goes into the query, so the baby flow needs it
                                    // set; otherwise request stays null and the task ends without
                                    // sending.
                                    if (CommonMethods.getInstance().getBabyGender() != null &&
                                            RemoteConfig.getOurRemote().getCountryName() != null) {

                                        RequestBody requestBody = null;

                                        if (leftFaceImg != null && rightFaceImg != null) {
                                            Log.d("baby_working_check", "Mother File Path : " + leftFaceImg.getAbsolutePath());
                                            Log.d("baby_working_check", "Father File Path : " + rightFaceImg.getAbsolutePath());
                                            Log.d("baby_working_check", "Mother Exists : " + leftFaceImg.exists());
                                            Log.d("baby_working_check", "Father Exists : " + rightFaceImg.exists());
                                            Log.d("baby_working_check", "Mother Size : " + leftFaceImg.length());
                                            Log.d("baby_working_check", "Father Size : " + rightFaceImg.length());

                                            // Besides the two files, two text fields named
                                            // mother_list and father_list are sent with the
                                            // literal value string.
                                            requestBody = new MultipartBody.Builder()
                                                    .setType(MultipartBody.FORM)
                                                    .addFormDataPart("motherImage", leftFaceImg.getName(), RequestBody.create(MediaType.parse("image/jpeg"), leftFaceImg))
                                                    .addFormDataPart("fatherImage", rightFaceImg.getName(), RequestBody.create(MediaType.parse("image/jpeg"), rightFaceImg))
                                                    .addFormDataPart("mother_list", "string")
                                                    .addFormDataPart("father_list", "string")
                                                    .build();
                                            Log.d("baby_working_check", "Multipart Keys : motherImage, fatherImage, mother_list, father_list");
                                        }

                                        // Fixed value sent to the server as apk_version.
                                        int versionCode = 93;

                                        Log.d("baby_working_check", "Version Code : " + versionCode);

                                        // When the remote ratio toggle is on, ratio=4_3 is
                                        // appended. Example: gender G and country C give
                                        // ?app_name=futurebabygenerator&gender=G&country_code=C&apk_version=93&ratio=4_3.
                                        if (RemoteConfig.getOurRemote() != null &&
                                                RemoteConfig.getOurRemote().getBabyRatioToggle()) {

                                            Log.d("baby_working_check", "Ratio Enabled : true");

                                            queryParameter =
                                                    "?app_name=futurebabygenerator" +
                                                            "&gender=" + CommonMethods.getInstance().getBabyGender() +
                                                            "&country_code=" + RemoteConfig.getOurRemote().getCountryName() +
                                                            "&apk_version=" + versionCode +
                                                            "&ratio=4_3";

                                        } else {

                                            Log.d("baby_working_check", "Ratio Enabled : false");

                                            queryParameter =
                                                    "?app_name=futurebabygenerator" +
                                                            "&gender=" + CommonMethods.getInstance().getBabyGender() +
                                                            "&country_code=" + RemoteConfig.getOurRemote().getCountryName() +
                                                            "&apk_version=" + versionCode;

                                        }

                                        Log.d("baby_working_check", "Query Params : " + queryParameter);

                                        if (requestBody != null) {

                                            // queryParameter already begins with '?', so it is
                                            // joined straight onto apiUrl.
                                            String finalUrl = apiUrl + queryParameter;

                                            Log.d("baby_working_check", "Final URL : " + finalUrl);

                                            // The App Check header name is lower case here; HTTP
                                            // header names are case-insensitive, so the server
                                            // sees the same header as in the other branches.
                                            request = new Request.Builder()
                                                    .url(finalUrl)
                                                    .post(requestBody)
                                                    .addHeader("accept", "application/json")
                                                    .addHeader("x-firebase-appcheck", generatedToken)
                                                    .addHeader("fcmtoken", fcmTokenGenerated)
                                                    .build();

                                            Log.d("baby_working_check", "Request : " + request);
                                            Log.d("baby_working_check", "Headers : " + request.headers().names());

                                        } else {

                                            request = null;
                                        }

                                        Log.d("apilogic", "request::::" + request);

                                    } else {

                                        request = null;
                                    }
                                }

                                // Every branch that could not build a request lands here;
                                // returning null skips the final progress step and the
                                // isRequestCompleted update, and leads onPostExecute to the
                                // delayed no-server dialog.
                                if (request == null) {
                                    Log.e("baby_working_check", "Request is NULL → aborting");

                                    return null;
                                }

                                Response response = null;

                                if (request != null) {

                                    // Blocks this background thread until the server answers or a
                                    // one-minute timeout throws.
                                    response = client.newCall(request).execute();

                                    Log.d("baby_working_check", "Response Raw : " + response);
                                }

                                if (response != null && response.isSuccessful()) {

                                    Log.d("baby_working_check", "Response Code : " + response.code());
                                    Log.d("baby_working_check", "Response Message : " + response.message());

                                    // A success with no body becomes an IOException, so it follows
                                    // the same catch path as a network failure.
                                    if (response.body() == null) {

                                        Log.e("baby_working_check", "Response Body NULL");

                                        throw new IOException("response is not successful ::: " + response);

                                    }

                                    // string() consumes the body, which OkHttp allows only once,
                                    // so responseData is kept and used for both logs and the JSON
                                    // parse.
                                    String responseData = response.body().string();

                                    Log.d("baby_working_check", "Response Body : " + responseData);

                                    Log.d("apilogic", "response::::" + responseData);

                                    JSONObject jsonObject = null;

                                    if (responseData != null) {

                                        jsonObject = new JSONObject(responseData);

                                        Log.d("baby_working_check", "Response JSON : " + jsonObject);

                                    }

                                    if (jsonObject != null) {

                                        // getString throws JSONException when request_id is
                                        // absent, which the catch turns into a null result.
                                        // Example: a body of {"request_id":"abc"} returns abc.
                                        requestId = jsonObject.getString("request_id");

                                        Log.d("baby_working_check", "Request ID : " + requestId);

                                        return requestId;

                                    } else {

                                        Log.e("baby_working_check", "Response JSON NULL");

                                        return null;

                                    }

                                } else {

                                    // Non-2xx replies are only logged; control then falls to the
                                    // end of the method, which marks completion and returns null.
                                    Log.e("baby_working_check", "API FAILED");

                                    if (response != null) {

                                        Log.e("baby_working_check", "Failed Code : " + response.code());
                                        Log.e("baby_working_check", "Failed Message : " + response.message());

                                        // The error body is read inside its own try, so a failure
                                        // while reading it cannot skip the fall-through to the
                                        // null return.
                                        try {

                                            if (response.body() != null) {

                                                Log.e("baby_working_check", "Error Body : " + response.body().string());

                                            }

                                        } catch (Exception e) {

                                            Log.e("baby_working_check", "Error Reading Body : " + e.getMessage());

                                        }

                                    }
                                }


                            } catch (JSONException e) {
                                // requestId is only assigned just before it is returned, so each
                                // catch returns null. Every catch also marks the request complete
                                // and pushes progress to 100 so the text reads almost there.
                                e.printStackTrace();
                                isRequestCompleted = true;
                                publishProgress(100);
                                return requestId;
                            } catch (IOException e) {
                                e.printStackTrace();
                                isRequestCompleted = true;
                                publishProgress(100);
                                return requestId;
                            } catch (Exception e) {
                                e.printStackTrace();
                                isRequestCompleted = true;
                                publishProgress(100);
                                return requestId;
                            } catch (Error e) {
                                e.printStackTrace();
                                isRequestCompleted = true;
                                publishProgress(100);
                                return requestId;
                            }
                        }
                    } else {
                        // Each failure branch posts to the main looper and then runs on the UI
                        // thread, where noServer posts once more before building the dialog; the
                        // task then reaches the final lines and its null result also schedules
                        // startNotificationTimer.
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                ((Activity) mcontext).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Log.d("response", "4: ");
                                        noServer();
                                    }
                                });
                            }
                        });
                    }
                } else {
                    // Reached when either token is missing.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            ((Activity) mcontext).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    noServer();
                                    Log.d("response", "3: ");

                                }
                            });
                        }
                    });
                }
            } else {
                // Reached when the URL or country check above fails.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        ((Activity) mcontext).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                noServer();
                                Log.d("response", "2: ");

                            }
                        });
                    }
                });
            }

            // Final path for every case that did not return earlier, including non-2xx replies:
            // progress is forced to 100 and the result is null.
            isRequestCompleted = true;
            publishProgress(100);
            return null;

        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);

            if (progressBar != null) {
                progressBar.setProgress(values[0]);
            }

            if (progressText == null) return;

            if (values[0] >= 100) {

                progressText.setText(mcontext.getString(R.string.processing_almost_there));

            } else {

                progressText.setText(values[0] + "% " + mcontext.getString(R.string.processing_percent_completed));

            }
        }

        @Override
        protected void onPostExecute(String result) {

            if (result != null) {

                if (progressBar != null) {
                    progressBar.setProgress(100);
                }

                if (progressText != null) {
                    progressText.setText(mcontext.getString(R.string.processing_completed));
                }

                Log.d("finalResultToCHeck", "2: " + result);

                finalId = result;

                if (CommonMethods.getInstance() != null) {
                    Log.d("finalVideoPlaying", "onPostExecute: ");
                }
                startNotificationTimerformove();
            } else {
                Log.d("finalResultToCHeck", "1: " + result);
                startNotificationTimer();
            }

        }

        /**
         * The wait comes from remote timeToWait in seconds, defaulting to 45 when it is missing,
         * blank or not a number. Example: "30" gives a delay of 30000 ms.
         */
        private void startNotificationTimer() {

            if (CommonMethods.getInstance() == null || RemoteConfig.getOurRemote() == null) return;

            String timeValue = RemoteConfig.getOurRemote().getTimeToWait();
            long timeInSeconds = 45;
            if (timeValue != null && !timeValue.trim().isEmpty()) {
                try {
                    timeInSeconds = Long.parseLong(timeValue.trim());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    timeInSeconds = 45;
                }
            }

            long delayTime = timeInSeconds * 1000L;

            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    if (CommonMethods.getInstance() != null) {
                        ((Activity) mcontext).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                // Both FCM flags are cleared before the dialog is shown.
                                if (CommonMethods.getInstance() != null) {
                                    CommonMethods.getInstance().setFCMcome(false);
                                    CommonMethods.getInstance().setFCMnotCome(false);
                                    noServer();
                                    Log.d("response", "1: ");
                                }
                            }
                        });
                    }
                }
            }, delayTime);
        }

        /**
         * Unlike startNotificationTimer there is no default: a missing, empty or non-numeric
         * timeToWait means no download is scheduled at all. Example: "20" starts the first
         * download after 20000 ms.
         */
        private void startNotificationTimerformove() {

            if (CommonMethods.getInstance() == null || RemoteConfig.getOurRemote() == null || finalId == null )
                return;

            String timeToWait = RemoteConfig.getOurRemote().getTimeToWait();

            if (timeToWait == null || timeToWait.isEmpty()) return;

            try {
                long delayTime = Long.parseLong(timeToWait) * 1000L;

                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Each delayed first download starts a fresh retry budget on the shared
                        // counter.
                        retryCount = 0;

                        // The download is skipped when CommonMethods reports the notification
                        // already arrived, or when the context is not a Processing activity that
                        // is still running.
                        if (CommonMethods.getInstance() != null &&
                                !CommonMethods.getInstance().isNotificationReceived() &&
                                mcontext instanceof Processing && !((Processing) mcontext).isFinishing()) {
                            new ApiSecondRequestTask(finalId).execute();
                        }
                    }
                }, delayTime);

            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }


        /**
         * Posts to the main looper so it can be called from any thread. The dialog is built only
         * for a Processing activity that is not finishing; it cannot be cancelled by back or
         * outside taps, so its cancel button, which also finishes the activity, is the way out.
         */
        public void noServer() {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mcontext instanceof Processing && !((Activity) mcontext).isFinishing()) {
                        noServerDialog = new Dialog(mcontext);
                        noServerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        noServerDialog.setContentView(R.layout.dialog_no_server);
                        Objects.requireNonNull(noServerDialog.getWindow()).setLayout(
                                WindowManager.LayoutParams.MATCH_PARENT,
                                WindowManager.LayoutParams.WRAP_CONTENT
                        );
                        noServerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        noServerDialog.getWindow().setGravity(Gravity.CENTER);
                        noServerDialog.setCancelable(false);

                        // BadTokenException is caught because the activity's window can go away
                        // between the finishing check and show.
                        if (noServerDialog != null && !noServerDialog.isShowing()) {
                            try {
                                noServerDialog.show();
                            } catch (WindowManager.BadTokenException e) {
                                e.printStackTrace();
                            }
                        }

                        FirebaseLogEvents.incrementLaunchCount(mcontext, "processing_no_server_dialog_shown");

                        if (noServerDialog != null) {
                            TextView noServer = (TextView) noServerDialog.findViewById(R.id.cancel_warning_dialog);
                            noServer.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (noServerDialog != null && noServerDialog.isShowing()) {
                                        try {
                                            noServerDialog.dismiss();
                                            FirebaseLogEvents.incrementLaunchCount(mcontext, "processing_api_no_server_d_cancel_clicked");
                                        } catch (WindowManager.BadTokenException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    if (mcontext != null && mcontext instanceof Processing) {
                                        ((Processing) mcontext).finish();
                                    }
                                }
                            });
                        } else {
                            Log.e("ApiHandler", "noServerDialog is null");
                        }
                    }
                }
            });
        }

        /**
         * Shows the wait-or-notify choice at most once at a time: while the singleton's dialog is
         * showing, later calls return early.
         */
        public void notifyDialog() {
            mHandler.post(new Runnable() {
                @Override
                public void run() {


                    if (mcontext instanceof Activity) {
                        if (mcontext instanceof Processing && !((Activity) mcontext).isFinishing()) {

                            if (notifyDialog != null && notifyDialog.isShowing()) {
                                return;
                            }

                            notifyDialog = new Dialog(mcontext);

                            notifyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            notifyDialog.setContentView(R.layout.dialog_wait_or_notify);
                            Objects.requireNonNull(notifyDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            notifyDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                            notifyDialog.getWindow().setGravity(Gravity.CENTER);
                            notifyDialog.setCancelable(false);

                            if (notifyDialog != null && !notifyDialog.isShowing()) {
                                try {
                                    notifyDialog.show();
                                } catch (WindowManager.BadTokenException e) {
                                    e.printStackTrace();
                                }
                            }


                            if (notifyDialog != null) {
                                CardView waitBtn = (CardView) notifyDialog.findViewById(R.id.waitBtn);
                                CardView notifyBtn = (CardView) notifyDialog.findViewById(R.id.notifyBtn);

                                notifyBtn.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Without the permission it only asks, with request code
                                        // 1000, and leaves the dialog open; with it, the dialog is
                                        // dismissed, the result-screen flag cleared and the
                                        // activity finished. handlePermissionGranted repeats those
                                        // last steps.
                                        if (ContextCompat.checkSelfPermission((Activity) mcontext, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                                            ActivityCompat.requestPermissions(
                                                    (Activity) mcontext,
                                                    new String[]{Manifest.permission.POST_NOTIFICATIONS},
                                                    1000);
                                        } else {

                                            FirebaseLogEvents.incrementLaunchCount(mcontext, "processing_notify_dialog_notify_clicked");
                                            if (notifyDialog != null && notifyDialog.isShowing()) {
                                                notifyDialog.dismiss();
                                            }
                                            CommonMethods.getInstance().setResultscreenOpen(false);
                                            ((Activity) mcontext).finish();
                                        }
                                    }
                                });

                                // Wait only closes the dialog; any download retry already
                                // scheduled still runs.
                                waitBtn.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        FirebaseLogEvents.incrementLaunchCount(mcontext, "processing_notify_dialog_wait_clicked");
                                        if (notifyDialog != null && notifyDialog.isShowing()) {
                                            notifyDialog.dismiss();
                                        }
                                    }
                                });
                            }
                        }
                    }

                }
            });
        }

        /**
         * Second stage: fetches the finished image for a request id with a plain GET and decodes
         * it. A null bitmap, whether from a non-200 reply, an IOException or undecodable data,
         * triggers a delayed retry in onPostExecute.
         */
        class ApiSecondRequestTask extends AsyncTask<String, Void, Bitmap> {

            String id;

            public ApiSecondRequestTask(String receivedId) {
                this.id = receivedId;
            }

            @Override
            protected Bitmap doInBackground(String... urls) {

                String url = null;

                if (RemoteConfig.getOurRemote() != null) {

                    // Only changeAge has its own result endpoint; faceSwap and every other feature
                    // build the URL from getAiBabySecond. The id is appended directly, so base
                    // .../result/ with id abc gives .../result/abc.
                    if (fromFea.equals("changeAge")) {

                        if (RemoteConfig.getOurRemote().getChangeAgeSecond() != null) {
                            url = RemoteConfig.getOurRemote().getChangeAgeSecond() + id;
                        }
                    } else if (fromFea.equals("faceSwap")) {

                        if (RemoteConfig.getOurRemote().getAiBabySecond() != null) {
                            url = RemoteConfig.getOurRemote().getAiBabySecond() + id;
                        }
                    } else {

                        if (RemoteConfig.getOurRemote().getAiBabySecond() != null) {
                            url = RemoteConfig.getOurRemote().getAiBabySecond() + id;
                        }
                    }
                } else {
                    return null;
                }

                if (url == null) return null;

                try {

                    if (id == null) return null;
                    if (fromFea == null) return null;

                    URL imageUrl = new URL(url);
                    // Default method is GET; only the 5-second connect timeout is set on this
                    // connection.
                    HttpURLConnection connection = (HttpURLConnection) imageUrl.openConnection();
                    connection.setConnectTimeout(5000);

                    if (connection.getResponseCode() == 200) {

                        InputStream input = connection.getInputStream();
                        // decodeStream returns null for data it cannot decode, which onPostExecute
                        // treats like any other failure and retries.
                        return BitmapFactory.decodeStream(input);

                    } else {
                        // A non-200 status shows the wait-or-notify dialog. It also returns null,
                        // so onPostExecute still schedules a retry. While the dialog is still
                        // open, later failed attempts do not show another one.
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                ((Activity) mcontext).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        notifyDialog();
                                    }
                                });
                            }
                        });
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPostExecute(Bitmap result) {
                // On a bitmap, the messaging service is stopped through getContext, the bitmap is
                // stored in CommonMethods and passed to Processing.imageLoaded. Both branches of
                // the activity-name check do the same work; the label maps newBabyGen to baby and
                // passes other values unchanged.
                if (result != null) {

                    Intent intent = new Intent(getContext, MyFirebaseMessagingService.class);

                    getContext.stopService(intent);

                    if (CommonMethods.getInstance() != null) {
                        if (CommonMethods.getInstance().getActivityName() != null &&
                                CommonMethods.getInstance().getActivityName().equals("ProcessingActivity")) {

                            CommonMethods.getInstance().setResultBitmap(result);

                            Processing.imageLoaded((Activity) mcontext, result, id, fromFea.equals("newBabyGen") ? "baby" : fromFea);

                            // Every feature other than changeAge is counted under the baby
                            // generator success event.
                            if (fromFea.equals("changeAge")) {
                                FirebaseLogEvents.incrementLaunchCount(mcontext, "change_age_success_after_delay");
                            } else {
                                FirebaseLogEvents.incrementLaunchCount(mcontext, "baby_generator_success_after_delay");
                            }

                        } else {
                            CommonMethods.getInstance().setResultBitmap(result);
                            Processing.imageLoaded((Activity) mcontext, result, id, fromFea.equals("newBabyGen") ? "baby" : fromFea);

                            if (fromFea.equals("changeAge")) {
                                FirebaseLogEvents.incrementLaunchCount(mcontext, "change_age_success_after_delay");
                            } else {
                                FirebaseLogEvents.incrementLaunchCount(mcontext, "baby_generator_success_after_delay");
                            }

                        }

                    }
                } else {
                    // Retry schedule: as retryCount goes 1, 2, 3 the next attempts wait 2000, 4000
                    // and 6000 ms; when the fourth download also fails, the notify dialog is shown
                    // instead. One request id thus gets at most four downloads from this path.
                    Log.e("ApiSecondRequest", "Bitmap null → retrying... attempt: " + retryCount);
                    if (retryCount < 3) {
                        retryCount++;
                        long delay = retryCount * 2000L;

                        mHandler.postDelayed(() -> {
                            new ApiSecondRequestTask(id).execute();
                        }, delay);
                    } else {
                        Log.e("ApiSecondRequest", "Max retry reached → showing dialog");
                        if (mcontext instanceof Activity) {
                            ((Activity) mcontext).runOnUiThread(() -> {
                                notifyDialog();
                            });
                        }
                    }
                }
            }
        }


    }

    /**
     * Does the notify button's granted-path work from outside the task: dismisses the shared
     * notifyDialog, clears the result-screen flag and finishes getContext, which must be a
     * Processing activity or the cast throws ClassCastException. Nothing is finished when
     * CommonMethods.getInstance() returns null.
     */
    public void handlePermissionGranted() {
        if (notifyDialog != null && notifyDialog.isShowing()) {
            notifyDialog.dismiss();
        }

        if (CommonMethods.getInstance() != null) {
            CommonMethods.getInstance().setResultscreenOpen(false);
            ((Processing) getContext).finish();
        }
    }

}
