package com.teldevan.ai.future.baby.generator.face;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

/**
 * Keeps one value, the last image URL the user picked, in a private preferences file. It has only
 * static helpers and no instance state.
 */
public class SelectedUserLastImage{
    private static final String TAG = "SelectedUserLastImage";
    private static final String PREF_NAME = "UserLastImageSelection";
    private static final String KEY_SHARE_PREF = "UserLastImageSelectionForGallery";

    /**
     * A null context logs and returns without writing. A null url removes the stored key.
     */
    public static void saveSharePreferenceFile(Context context, String url) {
        // Ensure context is not null
        if (context == null) {
            Log.e(TAG, "Context is null. Cannot save shared preference.");
            return;
        }

        // Get SharedPreferences editor (ensure it's not null)
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        if (sharedPreferences != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            if (editor != null) {
                editor.putString(KEY_SHARE_PREF, url);
                // apply() writes to disk in the background, but a later read in this process
                // already sees the new value.
                editor.apply();
            } else {
                Log.e(TAG, "SharedPreferences.Editor is null. Cannot save preference.");
            }
        }
    }

    /**
     * Returns null for a null context or when nothing has been saved yet.
     */
    public static String getSharePreferenceFile(Context context) {
        // Ensure context is not null
        if (context == null) {
            Log.e(TAG, "Context is null. Cannot retrieve shared preference.");
            return null;
        }

        // Get SharedPreferences (ensure it's not null)
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        if (sharedPreferences != null) {
            // Return the stored URL for the key if available
            return sharedPreferences.getString(KEY_SHARE_PREF, null); // Return null if not found
        } else {
            Log.e(TAG, "SharedPreferences is null. Cannot retrieve preference.");
        }

        return null; // Return null if SharedPreferences is unavailable
    }


}
