// Stand-in for Firebase Remote Config's FirebaseRemoteConfigValue: one value of the stand-in FirebaseRemoteConfig,
// read as FirebaseRemoteConfig's getters read it.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigValue {
    private final FirebaseRemoteConfig config;
    private final String key;

    FirebaseRemoteConfigValue(FirebaseRemoteConfig config, String key) {
        this.config = config;
        this.key = key;
    }

    /**
     * Reads the config anew at each call; Firebase's value keeps the string it was made with.
     */
    public String asString() { return config.getString(key); }

    public boolean asBoolean() { return config.getBoolean(key); }

    public long asLong() { return config.getLong(key); }

    public double asDouble() { return config.getDouble(key); }
}
