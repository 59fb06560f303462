/*
 * Wraps Firebase Remote Config in a lazily created shared instance that configures fetching, loads
 * parameters and copies them into RemoteConfigGettersSetters and CommonMethods. Callers must run
 * init before fetchAndActivate or any getter, because all of them use the client that init stores.
 * After a successful fetch, handleFetchedValues parses several JSON-valued parameters, logs each
 * one and hands the relevant objects to the holder classes. On failure, the cause is logged and
 * two fallback values are read only for logging. The typed getters read the currently active
 * values directly.
 */
package com.teldevan.ai.future.baby.generator.remoteconfig;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.teldevan.ai.future.baby.generator.R;
import com.teldevan.ai.future.baby.generator.methods.CommonMethods;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoteConfigSingleton {
    private static RemoteConfigSingleton instance;
    /**
     * Null until init runs.
     */
    private FirebaseRemoteConfig firebaseRemoteConfig;

    private static final String TAG = "RemoteConfigSingleton";
    private RemoteConfigSingleton() {}

    public static synchronized RemoteConfigSingleton getInstance() {
        if (instance == null) {
            instance = new RemoteConfigSingleton();
        }
        return instance;
    }

    public void init() {
        // A minimum fetch interval of 3600 seconds means fetches within an hour of the last
        // successful one are served from cached values.
        firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600)
                .build();
        firebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        // The XML defaults apply to any key that has no activated value.
        firebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
    }

    /**
     * Fetches and activates in one task. The listener runs on the main thread, and
     * handleFetchedValues runs whether or not anything changed.
     */
    public void fetchAndActivate() {
        firebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener(new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(Task<Boolean> task) {
                        if (task.isSuccessful()) {
                            // True when newly fetched values were activated; false when the active
                            // config was already current.
                            boolean updated = task.getResult();
                            Log.d(TAG, "Config params updated: " + updated);
                            handleFetchedValues();
                        } else {
                            handleFetchFailure(task.getException());
                        }
                    }
                });
    }

    /**
     * Parses every JSON parameter before storing any of them in RemoteConfigGettersSetters. If any
     * parameter before homeCardViews is missing or is not a JSON object, the constructor throws
     * into the catch and the holder is left unchanged.
     */
    private void handleFetchedValues() {

        try {

            JSONObject interstialsAdsInActivity = new JSONObject(firebaseRemoteConfig.getString("enableInterstialsAdsInActivity"));
            logJsonValues(interstialsAdsInActivity,"Interstitial Ads Config");
            // The native ads, reward ads and delay objects are parsed and logged here but not
            // stored.
            JSONObject nativeAdsInActivity = new JSONObject(firebaseRemoteConfig.getString("enableNativeAdsInActivity"));
            logJsonValues(nativeAdsInActivity,"Native Ads Config");
            JSONObject uiStyleNames = new JSONObject(firebaseRemoteConfig.getString("setHomeUserStyleNames"));
            logJsonValues(uiStyleNames,"User Style Names Config");
            JSONObject faceStudioAPIs = new JSONObject(firebaseRemoteConfig.getString("faceStudioAPIs"));
            logJsonValues(faceStudioAPIs,"Face Studio APIs Config");
            JSONObject enableRewardAdsInActivity = new JSONObject(firebaseRemoteConfig.getString("enableRewardAdsInActivity"));
            logJsonValues(enableRewardAdsInActivity,"Reward Ads Config");
            JSONObject timeToWaitDelays = new JSONObject(firebaseRemoteConfig.getString("timeToWaitDelays"));
            logJsonValues(timeToWaitDelays,"Time To Wait Delays Config");
            JSONObject otherKeys = new JSONObject(firebaseRemoteConfig.getString("otherValues"));
            logJsonValues(otherKeys,"Other Values Config");
            JSONObject ageKeys = new JSONObject(firebaseRemoteConfig.getString("ageCatJson"));
            JSONObject beeardKeys = new JSONObject(firebaseRemoteConfig.getString("beardCatJson"));
            JSONObject glassKeys = new JSONObject(firebaseRemoteConfig.getString("glassesCatJson"));
            JSONObject hairKeys = new JSONObject(firebaseRemoteConfig.getString("hairCatJson"));
            JSONObject smileKeys = new JSONObject(firebaseRemoteConfig.getString("smileCatJson"));

            // CommonMethods receives the raw JSON strings only when its instance exists. The
            // parses above have already shown that each string is a valid JSON object.
            if(CommonMethods.getInstance() != null) {
                CommonMethods.getInstance().setSmileImages(firebaseRemoteConfig.getString("smileCatJson"));
                CommonMethods.getInstance().setAgeImages(firebaseRemoteConfig.getString("ageCatJson"));
                CommonMethods.getInstance().setBeardImages(firebaseRemoteConfig.getString("beardCatJson"));
                CommonMethods.getInstance().setGlassesImages(firebaseRemoteConfig.getString("glassesCatJson"));
                CommonMethods.getInstance().setHairImages(firebaseRemoteConfig.getString("hairCatJson"));
            }

            logJsonValues(ageKeys,"Age Category Config");
            logJsonValues(beeardKeys,"Beard Category Config");
            logJsonValues(glassKeys,"Glasses Category Config");
            logJsonValues(hairKeys,"Hair Category Config");
            logJsonValues(smileKeys,"Smile Category Config");

            RemoteConfigGettersSetters remoteConfigGettersSetters = RemoteConfigGettersSetters.getInstance();

            remoteConfigGettersSetters.setStyleFromJson(uiStyleNames);
            remoteConfigGettersSetters.setApiJson(faceStudioAPIs);
            remoteConfigGettersSetters.setOtherRemoteConfigValues(otherKeys);
            remoteConfigGettersSetters.setInterstialAdsInActivity(interstialsAdsInActivity);
            // Parsed last, after the other four holder setters have run, so a bad value here
            // leaves only the home card flags at their previous values.
            JSONObject homeCardsObject = new JSONObject(firebaseRemoteConfig.getString("homeCardViews"));
            remoteConfigGettersSetters.setHomeCardValues(homeCardsObject);



        } catch (JSONException exception) {
            Log.e(TAG, "Failed to parse JSON: " + exception.getMessage());
        }
    }

    /**
     * Logs only top-level keys; nested objects and arrays appear as their JSON text.
     */
    private void logJsonValues(JSONObject jsonObject, String configName) {
        try {
            Log.d(TAG, configName + ":");

            // Use an iterator to get the keys
            Iterator<String> keys = jsonObject.keys();

            // Iterate over the keys and get the corresponding values
            while (keys.hasNext()) {
                String key = keys.next();
                Object value = jsonObject.get(key);

                // Print the key and its corresponding value
                Log.d(TAG, key + ": " + value);
            }
        } catch (JSONException exception) {
            Log.e(TAG, "Failed to log JSON values: " + exception.getMessage());
        }
    }


    /**
     * For a throttled fetch, the log shows the epoch-millisecond time when fetching is allowed
     * again.
     */
    private void handleFetchFailure(Exception exception) {
        if (exception instanceof FirebaseRemoteConfigFetchThrottledException) {
            long throttleEndTimeMillis = ((FirebaseRemoteConfigFetchThrottledException) exception)
                    .getThrottleEndTimeMillis();
            Log.e(TAG, "Fetch throttled until: " + throttleEndTimeMillis);
        } else {
            Log.e(TAG, "Fetch failed due to unknown error: " + exception.getMessage());
        }
        // Runs for every kind of failure.
        applyFallbackValues();
    }

    /**
     * Reads two keys from the active or default config and only logs them. Nothing is copied into
     * RemoteConfigGettersSetters, so the holder keeps whatever it held before.
     */
    private void applyFallbackValues() {
        Log.d(TAG, "Using cached/default Remote Config values");
        String welcomeMessage = getString("welcome_message");
        boolean isFeatureEnabled = getBoolean("feature_enabled");
        Log.d(TAG, "Fallback welcome message: " + welcomeMessage);
        Log.d(TAG, "Is feature enabled (fallback): " + isFeatureEnabled);
    }

    /**
     * Returns the active value, otherwise the XML default, otherwise the library's static default.
     */
    public String getString(String key) {
        return firebaseRemoteConfig.getString(key);
    }

    /**
     * Uses the same lookup order; the static default is false.
     */
    public boolean getBoolean(String key) {
        return firebaseRemoteConfig.getBoolean(key);
    }

    /**
     * Uses the same lookup order; the static default is 0.
     */
    public long getLong(String key) {
        return firebaseRemoteConfig.getLong(key);
    }
}
