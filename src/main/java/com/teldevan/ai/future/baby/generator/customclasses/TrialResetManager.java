/*
 * Resets seven per-feature free-trial counters to zero at most once per 24-hour window, tracked by
 * a next-reset timestamp in its own preferences file. A null context returns at once without
 * touching anything.
 */
package com.teldevan.ai.future.baby.generator.customclasses;

import android.content.Context;
import android.content.SharedPreferences;

public class TrialResetManager {

    private static final String PREF_NAME = "TrialResetPrefs";
    private static final String NEXT_RESET_TIME = "next_reset_time";

    public static void checkAndReset(Context context) {
        if (context == null) return;

        SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // Defaults to 0, so the first call on a fresh install always resets, because now >= 0.
        long nextReset = prefs.getLong(NEXT_RESET_TIME, 0);
        long now = System.currentTimeMillis();

        if (now >= nextReset) {
            UserBabyFaceFreeTrialCountManeger.setVisitCount(context, 0);
            FaceDanceFreeTrialCountManager.setVisitCount(context, 0);
            ChangeAgeFreeTrialCountManager.setVisitCount(context, 0);
            FindAgeFreeTrialCountManager.setVisitCount(context, 0);
            FaceSwapFreeTrialCountManager.setVisitCount(context, 0);
            LookAlikeFreeTrialCountManager.setVisitCount(context, 0);
            DobInputFreeTrialCountManager.setVisitCount(context, 0);

            // 24 * 60 * 60 * 1000 = 86,400,000 ms, which fits in an int. Example: a reset at 10:00
            // blocks further resets until 10:00 the next day, because the window counts from the
            // call time, not from midnight.
            prefs.edit().putLong(NEXT_RESET_TIME, now + 24 * 60 * 60 * 1000).apply();
        }
    }
}
