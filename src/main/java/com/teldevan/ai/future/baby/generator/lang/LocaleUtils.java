/*
 * Looks up one string resource in a given language without switching the app's own resources,
 * returning an empty string when an input is missing or the lookup fails.
 */
package com.teldevan.ai.future.baby.generator.lang;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

public class LocaleUtils {

    public static String getLocalizedString(Context context, String languageCode, int resourceId) {
        if (context == null || languageCode == null || languageCode.isEmpty()) {
            return "";
        }

        Configuration configuration = context.getResources().getConfiguration();
        if (configuration == null) {
            return "";
        }

        Locale locale = new Locale(languageCode);
        // Side effect: the JVM default locale becomes this language, which affects later
        // default-locale formatting and lowercasing.
        Locale.setDefault(locale);

        // A copy, so the caller context's configuration keeps its locale.
        Configuration configuration1 = new Configuration(configuration);
        configuration1.setLocale(locale);
        Context context1 = context.createConfigurationContext(configuration1);
        String locString = "";
        try {
            locString = context1.getResources().getString(resourceId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return locString;
    }
}
