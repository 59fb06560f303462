/*
 * Applies a saved app language to a Context by returning a context built with that locale. Two
 * stores are used. The first is my_shared_pref with chosen_language and chosen_language_changed,
 * which onAttach(Context) reads. The second is the default shared preferences under
 * SELECTED_LANGUAGE, which setLocale writes and which getLanguage and onAttach(Context, String)
 * read. Every call to setLocale also changes the JVM default locale.
 */
package com.teldevan.ai.future.baby.generator.lang;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import java.util.Locale;

public class LocaleHelper {
    private static final String SELECTED_LANGUAGE = "Locale.Helper.Selected.Language";

    public static Context onAttach(Context context) {
        Context activityBaseContext = context;
        SharedPreferences sharedPreferences = activityBaseContext.getSharedPreferences("my_shared_pref", Context.MODE_PRIVATE);
        // The stored language is applied only after the changed flag has been set; otherwise the
        // context is returned unchanged, and an empty or missing chosen_language also yields the
        // original context.
        if (sharedPreferences.getBoolean("chosen_language_changed", false)) {
            String lang = sharedPreferences.getString("chosen_language", null);
            if (lang != null && !lang.isEmpty()) {
                context = setLocale(activityBaseContext, lang);
            }
        }
        return context;
    }

    /**
     * Writes only chosen_language and leaves the changed flag alone, so onAttach(Context) ignores
     * this value until LanguageAdapter.saveLanguage sets that flag.
     */
    public static void saveLanguage(Context context, String languageCode) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("my_shared_pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("chosen_language", languageCode);
        editor.apply();
    }

    public static Context onAttach(Context context, String defaultLanguage) {
        String lang = getPersistedData(context, defaultLanguage);
        return setLocale(context, lang);
    }

    public static String getLanguage(Context context) {
        // Falls back to the current default locale's language, which setLocale and LocaleUtils may
        // already have changed.
        return getPersistedData(context, Locale.getDefault().getLanguage());
    }

    /**
     * Persisting before building the context keeps getLanguage in step with the locale just
     * applied.
     */
    public static Context setLocale(Context context, String language) {
        persist(context, language);

        return updateResources(context, language);
    }

    private static String getPersistedData(Context context, String defaultLanguage) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getString(SELECTED_LANGUAGE, defaultLanguage);
    }

    private static void persist(Context context, String language) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(SELECTED_LANGUAGE, language);
        editor.apply();
    }

    private static Context updateResources(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);

        Configuration configuration = context.getResources().getConfiguration();
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }

    @SuppressWarnings("deprecation")
    private static Context updateResourcesLegacy(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);

        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());

        return context;
    }
}
