/*
 * Lazy singleton that holds one string under a single key in the private "app_preferences" file.
 * saveString writes it, getString reads it and removeString clears it. Each method checks that the
 * preferences were set up and logs an error instead of failing when they were not.
 */
package com.teldevan.ai.future.baby.generator.customclasses;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

/**
 * helper class to save and retrieve string data from SharedPreferences
 */
public class PreferenceManager {

    private static final String PREF_NAME = "app_preferences";
    private static final String STRING_KEY = "stored_string";
    private static final String TAG = "PreferenceManager";

    /**
     * The first getInstance call creates it from the application context; later calls reuse it and
     * ignore their argument.
     */
    private static PreferenceManager instance; // Singleton instance
    private SharedPreferences sharedPreferences;

    // Private constructor to enforce Singleton
    private PreferenceManager(Context context) {
        if (context != null) {
            sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        } else {
            Log.e(TAG, "Context is null. SharedPreferences not initialized.");
        }
    }

    // Singleton instance getter
    public static synchronized PreferenceManager getInstance(Context context) {
        if (instance == null) {
            instance = new PreferenceManager(context.getApplicationContext());
        }
        return instance;
    }

    // Save a string
    public void saveString(String value) {
        // A null value is logged and ignored, leaving any stored string in place; removeString is
        // the way to clear it.
        if (sharedPreferences != null && value != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(STRING_KEY, value);
            editor.apply();
        } else {
            Log.e(TAG, "Unable to save string. Either SharedPreferences or value is null.");
        }
    }

    // Retrieve a string
    public String getString() {
        if (sharedPreferences != null) {
            // Null both when nothing was saved and after removeString.
            return sharedPreferences.getString(STRING_KEY, null); // Default is null
        } else {
            Log.e(TAG, "Unable to retrieve string. SharedPreferences is null.");
            return null;
        }
    }

    // Remove a string
    public void removeString() {
        if (sharedPreferences != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.remove(STRING_KEY);
            editor.apply();
        } else {
            Log.e(TAG, "Unable to remove string. SharedPreferences is null.");
        }
    }
}
