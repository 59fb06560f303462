// Stand-in for the Google Mobile Ads SDK's InterstitialAdPreloader: one ready ad per preload id, refilled after each
// poll.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.internal.Preloader;
import com.google.android.gms.ads.preload.PreloadConfiguration;

public class InterstitialAdPreloader {
    private static final Preloader<InterstitialAd> ADS = new Preloader<>(InterstitialAd::new);

    /**
     * The configuration is ignored and the result is always true.
     */
    public static boolean start(String preloadId, PreloadConfiguration config) {
        return ADS.start(preloadId);
    }

    public static InterstitialAd pollAd(String preloadId) {
        return ADS.poll(preloadId);
    }

    public static boolean isAdAvailable(String preloadId) {
        return ADS.isAvailable(preloadId);
    }
}
