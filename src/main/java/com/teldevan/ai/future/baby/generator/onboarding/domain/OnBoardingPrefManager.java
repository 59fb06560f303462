package com.teldevan.ai.future.baby.generator.onboarding.domain;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Onboarding flags in SharedPreferences. Kotlin sees isFirstTimeLaunch as a property.
 */
public class OnBoardingPrefManager {
    private static final String PREF_NAME = "onboarding_prefs";
    private static final String IS_FIRST_TIME_LAUNCH = "isFirstTimeLaunch";
    private static final String USER_CLICKED_ON_GO = "userClickedOnGo";

    private final SharedPreferences sharedPreferences;

    public OnBoardingPrefManager(Context context) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public boolean isFirstTimeLaunch() {
        return sharedPreferences.getBoolean(IS_FIRST_TIME_LAUNCH, true);
    }

    public void setFirstTimeLaunch(boolean firstTimeLaunch) {
        sharedPreferences.edit().putBoolean(IS_FIRST_TIME_LAUNCH, firstTimeLaunch).apply();
    }

    public boolean isUserClickedOnGo() {
        return sharedPreferences.getBoolean(USER_CLICKED_ON_GO, false);
    }

    public void setUserClickedOnGo(boolean userClickedOnGo) {
        sharedPreferences.edit().putBoolean(USER_CLICKED_ON_GO, userClickedOnGo).apply();
    }
}
