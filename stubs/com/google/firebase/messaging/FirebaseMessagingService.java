// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (no Play services here): a plain Service whose
// callbacks the stand-in FirebaseMessaging calls when the stand-in AI server sends a message.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
