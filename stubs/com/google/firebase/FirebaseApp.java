// Stand-in for Firebase's com.google.firebase.FirebaseApp (needs the maker's project keys): it only keeps the
// application context, for the other Firebase stand-ins. Without an initializeApp call it starts itself from the
// running application, as Firebase's own start-up provider does.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp instance;
    private final Context applicationContext;

    private FirebaseApp(Context context) {
        Context app = context.getApplicationContext();
        applicationContext = app != null ? app : context;
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        // Replaces any earlier instance and reads no Firebase options from the app's resources,
        // which Firebase needs to start.
        instance = new FirebaseApp(context);
        return instance;
    }

    /** Follows the running application (one per process on Android; one per test under Robolectric). */
    public static synchronized FirebaseApp getInstance() {
        Context app = null;
        try {
            app = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException ignored) {
        }
        if (app != null && (instance == null || instance.applicationContext != app)) instance = new FirebaseApp(app);
        if (instance == null) throw new IllegalStateException("Default FirebaseApp is not initialized in this process");
        return instance;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }
}
