// Stand-in for the AppLovin SDK's AppLovinSdk (an ad mediation service: plain stand-in, no network); the app only
// warms it up.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {
    private static AppLovinSdk instance;

    private AppLovinSdk() {
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) instance = new AppLovinSdk();
        return instance;
    }
}
