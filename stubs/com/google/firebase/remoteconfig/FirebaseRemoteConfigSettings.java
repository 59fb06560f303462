// Stand-in for Firebase Remote Config's FirebaseRemoteConfigSettings: holds the minimum fetch interval (the stand-in
// config has no server to fetch from).
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {
    /**
     * No getter reads this back, unlike Firebase's getMinimumFetchIntervalInSeconds, and there is
     * no fetch timeout setting.
     */
    private final long minimumFetchIntervalInSeconds;

    private FirebaseRemoteConfigSettings(Builder builder) {
        minimumFetchIntervalInSeconds = builder.minimumFetchIntervalInSeconds;
    }

    public static class Builder {
        private long minimumFetchIntervalInSeconds = 43200L;

        public Builder setMinimumFetchIntervalInSeconds(long seconds) {
            minimumFetchIntervalInSeconds = seconds;
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings(this);
        }
    }
}
