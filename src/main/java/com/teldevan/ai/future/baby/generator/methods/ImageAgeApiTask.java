/*
 * Uploads an image file as the form part "user_img" to a caller-supplied URL using the
 * android-async-http client, and reports the request_id or a failure through ImageAgeCallback. The
 * constructor only stores the inputs. execute() posts sendRequest to the main looper, which
 * validates the inputs, builds the multipart params and sends the POST asynchronously. On success
 * the response handler parses request_id; on an HTTP or network failure it shows a short Toast and
 * then calls onFailure.
 */
package com.teldevan.ai.future.baby.generator.methods;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.io.FileNotFoundException;

import org.json.JSONException;
import org.json.JSONObject;

public class ImageAgeApiTask {

    private final Context context;
    private final String url;
    private final String token;
    private final String fcmToken;
    private final String imagePath;
    private final ImageAgeCallback callback;

    public ImageAgeApiTask(Context context, String url, String token, String fcmToken,
                           String imagePath, ImageAgeCallback callback) {
        this.context = context;
        this.url = url;
        this.token = token;
        this.fcmToken = fcmToken;
        this.imagePath = imagePath;
        this.callback = callback;
    }

    /**
     * Posting to the main looper means the client and its response handler are created on the main
     * thread, so its callbacks and the Toast run there whichever thread calls execute.
     */
    public void execute() {
        new Handler(Looper.getMainLooper()).post(this::sendRequest);
    }

    private void sendRequest() {
        // Any null input fails at once through onFailure and sends no request. callback itself may
        // be null, and every notification is guarded for that.
        if (url == null || token == null || fcmToken == null || imagePath == null) {
            if (callback != null) callback.onFailure();
            return;
        }

        AsyncHttpClient client = new AsyncHttpClient();
        client.addHeader("x-firebase-appcheck", token);
        client.addHeader("fcmtoken", fcmToken);

        File file = new File(imagePath);
        RequestParams params = new RequestParams();
        // RequestParams.put requires the file to exist; a missing file reports failure instead of
        // sending.
        try {
            params.put("user_img", file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            if (callback != null) callback.onFailure();
            return;
        }

        client.post(url, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // A body that is not JSON, or that lacks request_id, throws JSONException and is
                // reported as a failure. callback.onSuccess is reached only after request_id has
                // been read.
                String responseString = new String(responseBody);
                try {
                    JSONObject jsonObject = new JSONObject(responseString);
                    String requestId = jsonObject.getString("request_id");
                    Log.d("message", "onSuccess: " + requestId);
                    if (callback != null) callback.onSuccess(requestId);
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (callback != null) callback.onFailure();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                new Handler(Looper.getMainLooper()).post(() ->
                        Toast.makeText(context, "Server Busy, Try after some time", Toast.LENGTH_SHORT).show()
                );
                if (callback != null) callback.onFailure();
            }
        });
    }

    public interface ImageAgeCallback {
        void onSuccess(String requestId);
        void onFailure();
    }
}
