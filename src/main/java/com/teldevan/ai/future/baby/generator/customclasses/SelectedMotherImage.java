/*
 * Persists one image path in a private SharedPreferences file with static save, read and clear
 * calls, each opening the file from the context passed in. A null context makes every call log an
 * error and do nothing, with the read returning null. After clearSharePreferenceFile removes the
 * stored path, the read returns null as if nothing had ever been saved.
 */
package com.teldevan.ai.future.baby.generator.customclasses;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class SelectedMotherImage {
    /**
     * This file and key differ from those used in SelectedFatherImage, so the two stored paths
     * never overwrite each other.
     */
    private static final String PREF_NAME = "UserLastFather";
    private static final String KEY_SHARE_PREF = "UserLastFatherImage";
    private static final String TAG = "SelectedMotherImage";

    public static void saveSharePreferenceFile(Context context, String imagePath) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            if (sharedPreferences != null) {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                if (editor != null) {
                    editor.putString(KEY_SHARE_PREF, imagePath);
                    editor.apply();
                } else {
                    Log.e(TAG, "SharedPreferences.Editor is null. Cannot save preference.");
                }
            }
        } else {
            Log.e(TAG, "Context is null. Cannot save shared preference.");
        }
    }


    /**
     * Returns null when no path is saved, after a clear, or when the context is null.
     */
    public static String getSharePreferenceFile(Context context) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            if (sharedPreferences != null) {
                return sharedPreferences.getString(KEY_SHARE_PREF, null);
            } else {
                Log.e(TAG, "SharedPreferences is null. Cannot retrieve preference.");
            }
        } else {
            Log.e(TAG, "Context is null. Cannot retrieve shared preference.");
        }
        return null;
    }

    public static void clearSharePreferenceFile(Context context) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // remove touches only this key; apply persists the removal asynchronously, but a read
            // right afterwards already sees the key gone.
            editor.remove(KEY_SHARE_PREF);
            editor.apply();
        } else {
            Log.e(TAG, "Context is null. Cannot clear shared preference.");
        }
    }

}
