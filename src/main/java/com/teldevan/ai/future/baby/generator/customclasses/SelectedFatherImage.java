/*
 * Persists one image path string in a private SharedPreferences file through two static calls, a
 * save and a read. Each call opens the file from the context it is given. A null context makes
 * both log an error; the save then does nothing and the read returns null.
 */
package com.teldevan.ai.future.baby.generator.customclasses;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class SelectedFatherImage {
    private static final String PREF_NAME = "UserLastMother";
    private static final String KEY_SHARE_PREF = "UserLastMotherImage";
    private static final String TAG = "SelectedFatherImage";

    /**
     * Passing a null imagePath stores null through putString, which removes the key, so a later
     * read returns null.
     */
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
     * Returns null both when nothing was saved and when the context is null, so callers cannot
     * tell these two cases apart.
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
}
