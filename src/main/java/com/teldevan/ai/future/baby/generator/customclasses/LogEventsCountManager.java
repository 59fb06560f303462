/*
 * Stores and reads a single launch count as an int in the private "LogEventsCountManager"
 * preferences. Callers write the value with saveUserLaunchCountPreference. getLaunchCountOnly and
 * getUserLaunchCountPreference both read it and return 0 when the context is null or nothing has
 * been saved. FirebaseLogEvents reads it through getLaunchCountOnly to prefix event names.
 */
package com.teldevan.ai.future.baby.generator.customclasses;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class LogEventsCountManager {

    private static final String PREF_NAME = "LogEventsCountManager";

    /**
     * The only key in this file; the writer and both readers must use it alike.
     */
    private static final String KEY_SHARE_PREF = "LogEventsCountManagerKey";

    private static final String TAG = "LogEventsCountManager";



    /**
     * Overwrites the stored count with the given value; any counting is up to the caller. apply()
     * updates memory at once and writes to disk in the background, so a read right after this sees
     * the new value.
     */
    public static void saveUserLaunchCountPreference(Context context, int userLaunchCount) {
        if (context == null) {
            Log.e(TAG, "Context is null, cannot save user launch count.");
            return;
        }
        // SharedPreferences instance
        if (context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE) != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            if (sharedPreferences == null) {
                Log.e(TAG, "SharedPreferences is null, cannot save user launch count.");
                return;
            }
            // Save the user launch count preference
            SharedPreferences.Editor editor = sharedPreferences.edit();
            if (editor == null) {
                Log.e(TAG, "SharedPreferences.Editor is null, cannot apply changes.");
                return;
            }
            editor.putInt(KEY_SHARE_PREF, userLaunchCount);
            editor.apply();
        } else {
            Log.e(TAG, "Context is null, cannot save user launch count.");

        }
    }

    /**
     * Returns 0 both for a null context and when no count was ever saved, so callers cannot tell
     * either case from a real 0.
     */
    public static int getUserLaunchCountPreference(Context context) {
        if (context == null) {
            Log.e(TAG, "Context is null, returning default value 0.");
            return 0;
        }
        // SharedPreferences instance
        if (context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE) != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            if (sharedPreferences == null) {
                Log.e(TAG, "SharedPreferences is null, returning default value 0.");
                return 0;
            }

            // Return the user launch count preference
            return sharedPreferences.getInt(KEY_SHARE_PREF, 0); // Default to 0 if not found
        } else {
            return 0; // Default to 0 if SharedPreferences is unavailable
        }
    }

    /**
     * Runs the same null checks and then delegates to getUserLaunchCountPreference, so both
     * readers return the same value for the same context.
     */
    public static int getLaunchCountOnly(Context context) {
        if (context == null) {
            Log.e(TAG, "Context is null, returning default value 0.");
            return 0;
        }
        // SharedPreferences instance
        if (context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE) != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            if (sharedPreferences == null) {
                Log.e(TAG, "SharedPreferences is null, returning default value 0.");
                return 0;
            }
            return getUserLaunchCountPreference(context);
        } else {
            return 0; // Default to 0 if SharedPreferences is unavailable
        }
    }
}
