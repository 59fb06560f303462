// Stand-in for Firebase Remote Config's FirebaseRemoteConfigFetchThrottledException: the failure of a throttled
// fetch, with the time when fetching is allowed again (the stand-in config never fetches, so never throws it).
package com.google.firebase.remoteconfig;

/**
 * Extends Exception directly, where Firebase's class extends FirebaseRemoteConfigException.
 */
public class FirebaseRemoteConfigFetchThrottledException extends Exception {
    private final long throttleEndTimeMillis;

    public FirebaseRemoteConfigFetchThrottledException(long throttleEndTimeMillis) {
        super("Fetch throttled until " + throttleEndTimeMillis);
        this.throttleEndTimeMillis = throttleEndTimeMillis;
    }

    public long getThrottleEndTimeMillis() {
        return throttleEndTimeMillis;
    }
}
