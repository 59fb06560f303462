/*
 * Wraps one string entry in a private preferences file: saveUriPath stores it and getUriPath reads
 * it back, even in a new process.
 */
package com.teldevan.ai.future.baby.generator.data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the path of the camera photo being taken, so it survives the process being killed while
 * the camera app is open.
 */
public class PhotoData {
    private static final String PREF_NAME = "photo_data";
    private static final String URI_PATH_KEY = "uri_path";

    private final SharedPreferences sharedPreferences;

    public PhotoData(Context context) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public void saveUriPath(String path) {
        // apply writes in the background, and saving null removes the entry, so getUriPath then
        // returns null again.
        sharedPreferences.edit().putString(URI_PATH_KEY, path).apply();
    }

    /**
     * Null when no path has been saved.
     */
    public String getUriPath() {
        return sharedPreferences.getString(URI_PATH_KEY, null);
    }
}
