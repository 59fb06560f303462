// Stand-in for Firebase Cloud Messaging's RemoteMessage: a notification message (title and body) as the stand-in
// FirebaseMessaging receives it from the stand-in AI server; it carries no data payload.
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.Map;

public class RemoteMessage {
    private final Notification notification;

    public RemoteMessage(String title, String body) {
        notification = title == null && body == null ? null : new Notification(title, body);
    }

    public Notification getNotification() {
        return notification;
    }

    public Map<String, String> getData() {
        return Collections.emptyMap();
    }

    public static class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
