/*
 * Stores and reads one integer count in its own private SharedPreferences file through two static
 * calls. Both reject a null context with IllegalArgumentException rather than failing silently.
 */
package com.teldevan.ai.future.baby.generator.customclasses;

import android.content.Context;
import android.content.SharedPreferences;

public class ShowPremiumScreenCountManeger {

    private static final String PREFS_NAME = "showPremiumScreenCountManegerkey";
    private static final String VISIT_COUNT_KEY = "visitCountPremiumScreenCount";

    /**
     * Overwrites the stored value, so a caller that wants to increment must read with
     * getVisitCount and write back count + 1.
     */
    public static void setVisitCount(Context context, int count) {
        if (context == null) {
            throw new IllegalArgumentException("Context cannot be null");
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(VISIT_COUNT_KEY, count);
        editor.apply();
    }

    public static int getVisitCount(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Context cannot be null");
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Defaults to 0 when nothing has been stored yet.
        return sharedPreferences.getInt(VISIT_COUNT_KEY, 0);
    }
}
