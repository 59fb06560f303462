/*
 * Keeps one process-wide instance that stores a single boolean flag in its own SharedPreferences
 * file. The first getInstance call fixes which preferences are used. If that first context is
 * null, the preferences stay null for the rest of the process, and both accessors just log an
 * error, dropping writes and reading false.
 */
package com.teldevan.ai.future.baby.generator.customclasses;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class RestictRatingShowManager {

    private static final String PREFS_NAME = "RestictRatingShowManagerKey";
    private static final String VISIT_COUNT_KEY = "RestictRatingvisitCount";
    private static final String TAG = "RestictRatingShowManager";

    private static RestictRatingShowManager instance;
    /**
     * Null only when the first getInstance call received a null context.
     */
    private SharedPreferences sharedPreferences;

    private RestictRatingShowManager(Context context) {
        if (context != null) {
            sharedPreferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        } else {
            Log.e(TAG, "Context is null in constructor");
        }
    }

    /**
     * synchronized so two threads cannot both see instance as null and build two objects; the
     * context passed on later calls is ignored.
     */
    public static synchronized RestictRatingShowManager getInstance(Context context) {
        if (instance == null) {
            instance = new RestictRatingShowManager(context);
        }
        return instance;
    }

    public void setShowRating(boolean value) {
        if (sharedPreferences != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean(VISIT_COUNT_KEY, value);
            editor.apply();
        } else {
            Log.e(TAG, "SharedPreferences is null in setShowRating");
        }
    }

    public boolean isGiveRating() {
        if (sharedPreferences != null) {
            // Defaults to false, so a fresh install reports false until setShowRating(true) has
            // been called.
            return sharedPreferences.getBoolean(VISIT_COUNT_KEY, false);
        } else {
            Log.e(TAG, "SharedPreferences is null in isGiveRating");
            return false;
        }
    }
}
