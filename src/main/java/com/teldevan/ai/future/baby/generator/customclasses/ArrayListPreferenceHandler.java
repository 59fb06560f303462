/*
 * Serializes a string list into one JSON string in a private preferences file, or deletes that
 * entry; the class only writes and clears the value.
 */
package com.teldevan.ai.future.baby.generator.customclasses;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * Saves one list of strings as JSON in SharedPreferences.
 */
public class ArrayListPreferenceHandler {

    private static final String PREF_NAME = "array_list_preferences";
    private static final String LIST_KEY = "stored_string_list";

    private final SharedPreferences sharedPreferences;

    public ArrayListPreferenceHandler(Context context) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public void saveStringArrayList(ArrayList<String> list) {
        // apply writes in the background, and Gson stores a null list as the JSON text null.
        sharedPreferences.edit().putString(LIST_KEY, new Gson().toJson(list)).apply();
    }

    public void clearStringArrayList() {
        sharedPreferences.edit().remove(LIST_KEY).apply();
    }
}
