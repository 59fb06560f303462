/*
 * Wraps one private SharedPreferences file with static typed getters and putters that all share a
 * single stored application Context. init must run before any other call, because every accessor
 * goes through getPrefs, which throws IllegalStateException while the context is still null.
 */
package com.teldevan.ai.future.baby.generator.customclasses;

import android.content.Context;
import android.content.SharedPreferences;

public class Prefs {
    private static final String PREF = "remote_config";
    /**
     * Holds the application context rather than the caller's, so an Activity passed to init is not
     * retained here.
     */
    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    private static SharedPreferences getPrefs() {
        if (context == null)
            throw new IllegalStateException("Prefs not initialized. Call Prefs.init() in Application or Splash.");
        return context.getSharedPreferences(PREF, Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value) {
        // apply writes asynchronously; getters see the new value at once, but the disk write may
        // finish later.
        getPrefs().edit().putString(key, value).apply();
    }

    public static String getString(String key) {
        // Returns null, not an empty string, when the key was never stored.
        return getPrefs().getString(key, null);
    }

    public static void putBoolean(String key, boolean value) {
        getPrefs().edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean def) {
        return getPrefs().getBoolean(key, def);
    }

    public static void putInt(String key, int value) {
        getPrefs().edit().putInt(key, value).apply();
    }

    public static int getInt(String key, int def) {
        return getPrefs().getInt(key, def);
    }

    public static void putLong(String key, long value) {
        getPrefs().edit().putLong(key, value).apply();
    }

    public static long getLong(String key, long def) {
        return getPrefs().getLong(key, def);
    }
}
