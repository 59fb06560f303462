// Stand-in for Firebase Remote Config's FirebaseRemoteConfig (the service is not served here): the values are the
// defaults given by setDefaultsAsync (an XML <defaultsMap> resource or a map); fetchAndActivate completes with them
// active. The token ${AI_SERVER} in a value is replaced by the stand-in AI server's base URL, the Java system
// property "ai.server" (default http://127.0.0.1:8089).
package com.google.firebase.remoteconfig;

import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class FirebaseRemoteConfig {
    private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    private static FirebaseRemoteConfig instance;
    private final Map<String, String> values = new LinkedHashMap<>();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    /** The settings only pace fetches, and the stand-in has nothing to fetch. */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    public Task<Void> setDefaultsAsync(int resourceId) {
        Map<String, String> parsed = new HashMap<>();
        try (XmlResourceParser xml = FirebaseApp.getInstance().getApplicationContext().getResources().getXml(resourceId)) {
            String key = null, value = null;
            for (int ev = xml.getEventType(); ev != XmlPullParser.END_DOCUMENT; ev = xml.next()) {
                if (ev == XmlPullParser.START_TAG && "key".equals(xml.getName())) key = xml.nextText();
                else if (ev == XmlPullParser.START_TAG && "value".equals(xml.getName())) value = xml.nextText();
                else if (ev == XmlPullParser.END_TAG && "entry".equals(xml.getName())) {
                    if (key != null) parsed.put(key, value == null ? "" : value);
                    key = value = null;
                }
            }
        } catch (Exception e) {
            return Tasks.forException(e);
        }
        // Merges into the defaults already set; Firebase's setDefaultsAsync replaces all earlier
        // defaults with the new set, so a key left out of a later call stays here.
        synchronized (values) { values.putAll(parsed); }
        return Tasks.forResult(null);
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        synchronized (values) {
            // A byte[] value becomes its array text through String.valueOf here, where Firebase
            // decodes the bytes as a string.
            for (Map.Entry<String, Object> e : defaults.entrySet()) values.put(e.getKey(), String.valueOf(e.getValue()));
        }
        return Tasks.forResult(null);
    }

    /** No server: the defaults are the active values, so this completes at once with true. */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(true);
    }

    public String getString(String key) {
        String v;
        synchronized (values) { v = values.get(key); }
        return v == null ? "" : v.replace("${AI_SERVER}", System.getProperty("ai.server", "http://127.0.0.1:8089"));
    }

    public boolean getBoolean(String key) {
        return TRUE.matcher(getString(key).trim()).matches();
    }

    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public double getDouble(String key) {
        try {
            return Double.parseDouble(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }

    public Map<String, FirebaseRemoteConfigValue> getAll() {
        Map<String, FirebaseRemoteConfigValue> all = new HashMap<>();
        synchronized (values) {
            for (String key : values.keySet()) all.put(key, new FirebaseRemoteConfigValue(this, key));
        }
        return all;
    }
}
