// Stand-in for the Google Mobile Ads SDK's RewardedAdPreloader: one ready ad per preload id, refilled after each poll.
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.internal.Preloader;
import com.google.android.gms.ads.preload.PreloadConfiguration;

public class RewardedAdPreloader {
    private static final Preloader<RewardedAd> ADS = new Preloader<>(RewardedAd::new);

    public static boolean start(String preloadId, PreloadConfiguration config) {
        // The configuration is ignored here, while the SDK preloads the ad unit that it names.
        return ADS.start(preloadId);
    }

    public static RewardedAd pollAd(String preloadId) {
        return ADS.poll(preloadId);
    }

    public static boolean isAdAvailable(String preloadId) {
        return ADS.isAvailable(preloadId);
    }
}
