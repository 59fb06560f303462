/*
 * Stores one integer count in a private SharedPreferences file via static set and get calls, both
 * throwing IllegalArgumentException for a null context.
 */
package com.teldevan.ai.future.baby.generator.customclasses;

import android.content.Context;
import android.content.SharedPreferences;

public class UserBabyFaceFreeTrialCountManeger {
    private static final String PREFS_NAME = "UserBabyFaceFreeTrialCountManegerKEY";
    private static final String VISIT_COUNT_KEY = "visitUserBabyFaceFreeTrialCountManeger";

    /**
     * TrialResetManager calls this with 0 once its daily window has passed, so any stored count
     * can be zeroed by that reset.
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
        // Reads 0 when unset, the same value the daily reset writes, so a never-used counter and a
        // freshly reset one look identical.
        return sharedPreferences.getInt(VISIT_COUNT_KEY, 0);
    }
}
