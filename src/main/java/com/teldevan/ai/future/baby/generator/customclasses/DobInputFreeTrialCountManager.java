/*
 * Keeps one integer in a private preferences file of its own, reached only through the static
 * setter and getter; the stored value is exactly what was last passed in.
 */
package com.teldevan.ai.future.baby.generator.customclasses;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Persists one visit count. A null context throws IllegalArgumentException.
 */
public class DobInputFreeTrialCountManager {

    private static final String PREFS_NAME = "DobInputFreeTrialCountManagerKEY";
    private static final String VISIT_COUNT_KEY = "visitDobInputFreeTrialCount";

    public static void setVisitCount(Context context, int count) {
        // Fails fast with a clear message, before getSharedPreferences would hit the null context.
        if (context == null) throw new IllegalArgumentException("Context cannot be null");
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(VISIT_COUNT_KEY, count);
        // apply returns before the write reaches disk, but a getVisitCount right after still sees
        // the new value in memory.
        editor.apply();
    }

    public static int getVisitCount(Context context) {
        if (context == null) throw new IllegalArgumentException("Context cannot be null");
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Returns 0 before setVisitCount has ever been called.
        return prefs.getInt(VISIT_COUNT_KEY, 0);
    }
}
