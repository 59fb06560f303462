/*
 * Uploads a user photo as a multipart POST to a remotely configured endpoint, then later downloads
 * the edited result as a Bitmap. The constructor reads both base URLs from
 * RemoteConfigGettersSetters. execute() runs doInBackground, which builds the query string from
 * the CommonMethods feature settings and returns the server's request_id or null. onPostExecute
 * stores that id and schedules a check 15 seconds later on the main thread. If CommonMethods still
 * reports no notification then, getImage fetches the image by id and reports through the shared
 * static callback.
 */
package com.teldevan.ai.future.baby.generator.methods;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.teldevan.ai.future.baby.generator.customclasses.FirebaseLogEvents;
import com.teldevan.ai.future.baby.generator.remoteconfig.RemoteConfigGettersSetters;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiRequest extends AsyncTask<Void, Void, String> {
    /**
     * callback, context and tokenAPI are static, so every instance and the static getImage share
     * them. Constructing a new ApiRequest replaces the values that any pending download will use.
     */
    private static ApiRequestCallback callback;
    private String imagePath;
    private static Context context;
    private static String tokenAPI;

    /**
     * Request id returned by the upload; the delayed runnable reads it and passes it to getImage.
     */
    String finalId;

    /**
     * Base URL for the upload. It stays null when remote config gives no value, and doInBackground
     * then returns null without any network call.
     */
    private String mainApi;

    public ApiRequest(Context context,String imagePath, ApiRequestCallback callback) {
        this.imagePath = imagePath;
        this.callback = callback;
        this.context = context;
        // Each URL is assigned only when remote config exists and returns non-null. Because
        // tokenAPI is static, it keeps the value set by an earlier instance when config is missing
        // here.
        if (RemoteConfigGettersSetters.getInstance() != null) {
            if (RemoteConfigGettersSetters.getInstance().getFaceMainAPI() != null){
                mainApi = RemoteConfigGettersSetters.getInstance().getFaceMainAPI();
            }
        }

        if (RemoteConfigGettersSetters.getInstance() != null) {
            if (RemoteConfigGettersSetters.getInstance().getFaceTokenAPI() != null){
                tokenAPI = RemoteConfigGettersSetters.getInstance().getFaceTokenAPI();
            }
        }

    }




    /**
     * Downloads the result for a request id on its own AsyncTask: a GET to tokenAPI + optionName +
     * "/facestudio/" + token, with the body decoded as a Bitmap and handed to callback on the main
     * thread. A non-2xx status, a missing body, an exception or undecodable data all yield null,
     * which routes to onImageFailed.
     */
    public static void getImage(String token) {
        AsyncTask<String, Void, Bitmap> imageDownloadTask = new AsyncTask<String, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(String... params) {
                OkHttpClient client = new OkHttpClient();


                String optionName = null;
                if (CommonMethods.getInstance() != null) {
                    if (CommonMethods.getInstance().getOptionName() != null){
                        optionName = CommonMethods.getInstance().getOptionName();
                        Log.d("optionName", "doInBackground: "+optionName);
                    }
                }


                String url = tokenAPI+optionName +"/facestudio/"+ params[0];

                Request request = new Request.Builder()
                        .url(url)
                        .get()
                        .addHeader("accept", "application/json")
                        .build();

                // Analytics counters are keyed by option name. For example, option "opt" logs
                // "opt_requested" here and "opt_got_response_success" after a successful response.
                FirebaseLogEvents.incrementLaunchCount(context, optionName+"_requested");

                try {
                    Response response = client.newCall(request).execute();
                    if (response.isSuccessful() && response.body() != null) {
                        InputStream stream = response.body().byteStream();
                        FirebaseLogEvents.incrementLaunchCount(context, optionName+"_got_response_success");
                        return BitmapFactory.decodeStream(stream);
                    } else {
                        Log.e("API_CALL", "Failed to execute GET request: " + response.message());
                    }
                } catch (Exception e) {
                    Log.e("API_CALL", "Exception in GET request: " + e.getMessage());
                }
                return null;
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                super.onPostExecute(bitmap);
                if (bitmap != null) {
                    if (callback != null) {
                        callback.onBitmapReceived(bitmap);
                    }
                } else {
                    callback.onImageFailed();
                    Log.e("API_CALL", "Error: Failed to retrieve bitmap");
                }
            }
        };
        // The request id becomes params[0] inside doInBackground.
        imageDownloadTask.execute(token);

    }

    /**
     * Runs off the main thread. optionName, selectedOption and power default to empty strings, so
     * the URL still concatenates when CommonMethods lacks them. The photo at imagePath is sent as
     * the JPEG form part "user_img".
     */
    @Override
    protected String doInBackground(Void... voids) {
        if (mainApi == null) {
            Log.e("API_CALL", "Main endpoint is not configured");
            return null;
        }



        OkHttpClient client = new OkHttpClient();

        String optionName = "";
        String selectedOption = "";
        String power = "";
        String featureName = null;
        if (CommonMethods.getInstance() != null) {
            if (CommonMethods.getInstance().getOptionName() != null){
                optionName = CommonMethods.getInstance().getOptionName();
            }

            if (CommonMethods.getInstance().getSelectedOption() != null){
                selectedOption = CommonMethods.getInstance().getSelectedOption();
            }

            if (CommonMethods.getInstance().getPower() != null){
                power = CommonMethods.getInstance().getPower();
            }

            if (CommonMethods.getInstance().getFeatureName() != null){
                featureName = CommonMethods.getInstance().getFeatureName();
            }

        }

        File file = new File(imagePath);
        RequestBody fileRequestBody = RequestBody.create(file, MediaType.parse("image/jpeg"));
        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("user_img", file.getName(), fileRequestBody)
                .build();


        Request request;

        // The query depends on featureName: "glasses" sends edit_power only, "hair" sends name and
        // edit_power, and anything else (including null) sends name only. Example: option "opt",
        // feature "hair", selected "curly" and power "2" give mainApi +
        // "opt/?name=curly&edit_power=2&app_name=facestudio".
        if ("glasses".equals(featureName)) {
            // Code to execute if 'featureName' is equal to "glasses"

            String url = mainApi + optionName +"/?app_name=facestudio&edit_power="+power;
            // These headers call CommonMethods.getInstance() without the null check used above, so
            // the singleton must exist by this point.
            request = new Request.Builder()
                    .url(url)
                    .addHeader("accept", "application/json")
                    .addHeader("x-firebase-appcheck", CommonMethods.getInstance().getAppCheck())
                    .addHeader("fcmtoken", CommonMethods.getInstance().getFcmToken())
                    .post(requestBody)
                    .build();
        } else if ("hair".equals(featureName)) {
            // Code to execute if 'featureName' is equal to "hair"

            String url = mainApi + optionName +"/?name="+selectedOption+"&edit_power="+power+"&app_name=facestudio";
            request = new Request.Builder()
                    .url(url)
                    .addHeader("accept", "application/json")
                    .addHeader("x-firebase-appcheck", CommonMethods.getInstance().getAppCheck())
                    .addHeader("fcmtoken", CommonMethods.getInstance().getFcmToken())
                    .post(requestBody)
                    .build();
        } else {
            // Code to execute if 'featureName' is neither "glasses" nor "hair"

            String url = mainApi + optionName +"/?name="+selectedOption+"&app_name=facestudio";
            request = new Request.Builder()
                    .url(url)
                    .addHeader("accept", "application/json")
                    .addHeader("x-firebase-appcheck", CommonMethods.getInstance().getAppCheck())
                    .addHeader("fcmtoken", CommonMethods.getInstance().getFcmToken())
                    .post(requestBody)
                    .build();
        }


        // Only a 2xx response whose JSON body holds request_id returns an id. A non-2xx status
        // falls through to the final return null. The IOException thrown for a missing body is
        // caught and gives null, and so is the JSONException that getString throws when request_id
        // is absent.
        try {
            Response response = client.newCall(request).execute();
            if (response.isSuccessful()) {
                if (response.body() == null) {
                    throw new IOException("response is not successful:::" + response);
                } else {
                    String resp = response.body().string();
                    Log.d("request_api", "resp: " + resp);

                    JSONObject jsonObject = null;
                    String requestId = optionName;
                    if (resp != null) {
                        jsonObject = new JSONObject(resp);
                        requestId = jsonObject.getString("request_id");

                    }
                    return requestId;
                }
            }

        } catch (IOException | JSONException e) {
            Log.e("API_CALL", "Failed to execute request: " + e.getMessage());
            return null;
        }
        return null;
    }



    /**
     * Runs on the main thread. A non-null id is kept in finalId and starts the delayed result
     * check; null goes to startNotificationTimer.
     */
    @Override
    protected void onPostExecute(String string) {
        super.onPostExecute(string);

        if (string != null) {
            finalId = string;
            Log.d("token", "onPostExecute: " + finalId);
            startNotificationTimerformove();
        } else {
            startNotificationTimer();
        }


    }



    private void startNotificationTimer() {
    }


    /**
     * Waits 15 * 1000 = 15000 ms on the main looper, then calls getImage only if
     * isNotificationReceived() is still false. Nothing is scheduled when CommonMethods has no
     * instance, and the instance is checked again when the delay ends.
     */
    private void startNotificationTimerformove() {
        if (CommonMethods.getInstance() != null) {
            Handler mHandler = new Handler(Looper.getMainLooper());
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (CommonMethods.getInstance() != null) {
                        if (!CommonMethods.getInstance().isNotificationReceived()) {
                            getImage(finalId);
                        } else {
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                }
                            });
                        }
                    }
                }
            }, 15 * 1000);
        }
    }

}
