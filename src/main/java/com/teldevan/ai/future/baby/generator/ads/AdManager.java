/*
 * Holds one shared static interstitial ad slot, which starts out empty.
 */
package com.teldevan.ai.future.baby.generator.ads;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public class AdManager {
    public static InterstitialAd interstitialAd = null;


    public AdManager() {
    }

}
