// Stand-in for Firebase Cloud Messaging's FirebaseMessaging (no Play services here). getToken gives a random token,
// the same for the whole process. Once a token was handed out, a daemon thread asks the stand-in AI server (the Java
// system property "ai.server", default http://127.0.0.1:8089) every 500 ms with GET <base>/fcm/poll?token=<token>
// for the pending messages, a JSON array [{"title": ..., "body": ...}], and delivers each one as Android would: on
// the main thread, to the service that the app's manifest declares for com.google.firebase.MESSAGING_EVENT,
// created once (base context attached, onCreate called) and reused.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.UUID;

public class FirebaseMessaging {
    private static final String TAG = "FirebaseMessaging";
    private static FirebaseMessaging instance;
    private String token;
    private FirebaseMessagingService service;
    private Context serviceApp;

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) instance = new FirebaseMessaging();
        return instance;
    }

    public synchronized Task<String> getToken() {
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            Thread poller = new Thread(this::poll, "fcm-poll");
            poller.setDaemon(true);
            poller.start();
        }
        // The task is complete at once; Firebase's task usually completes later, once the token is
        // fetched or read from storage.
        return Tasks.forResult(token);
    }

    private void poll() {
        while (true) {
            try {
                Thread.sleep(500);
                String base = System.getProperty("ai.server", "http://127.0.0.1:8089");
                HttpURLConnection c = (HttpURLConnection) new URL(base + "/fcm/poll?token="
                        + URLEncoder.encode(token, "UTF-8")).openConnection();
                c.setConnectTimeout(2000);
                c.setReadTimeout(5000);
                try {
                    if (c.getResponseCode() != 200) continue;
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    try (InputStream in = c.getInputStream()) {
                        byte[] buf = new byte[8192];
                        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                    }
                    JSONArray messages = new JSONArray(out.toString("UTF-8"));
                    for (int i = 0; i < messages.length(); i++) {
                        JSONObject m = messages.getJSONObject(i);
                        RemoteMessage message = new RemoteMessage(m.optString("title", null), m.optString("body", null));
                        new Handler(Looper.getMainLooper()).post(() -> deliver(message));
                    }
                } finally {
                    c.disconnect();
                }
            } catch (InterruptedException e) {
                return;
            } catch (Exception e) {
                // server not reachable or bad answer: try again on the next round
            }
        }
    }

    /** Runs on the main thread. */
    private void deliver(RemoteMessage message) {
        Context app = FirebaseApp.getInstance().getApplicationContext();
        if (service == null || serviceApp != app) {
            service = null;
            Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
            List<ResolveInfo> found = app.getPackageManager().queryIntentServices(intent, 0);
            if (found == null || found.isEmpty()) {
                Log.w(TAG, "no service declared for com.google.firebase.MESSAGING_EVENT; message dropped");
                return;
            }
            try {
                FirebaseMessagingService s = (FirebaseMessagingService) Class.forName(found.get(0).serviceInfo.name,
                        true, app.getClassLoader()).getDeclaredConstructor().newInstance();
                Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
                attach.setAccessible(true);
                attach.invoke(s, app);
                s.onCreate();
                service = s;
                serviceApp = app;
            } catch (ReflectiveOperationException e) {
                Log.e(TAG, "cannot create the messaging service", e);
                return;
            }
        }
        // Every message reaches onMessageReceived here, even with the app in the background;
        // Firebase instead shows a notification message that arrives in the background in the
        // system tray and calls the service only in the foreground.
        service.onMessageReceived(message);
    }
}
