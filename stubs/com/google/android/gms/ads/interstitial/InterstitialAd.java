// Stand-in for the Google Mobile Ads SDK's InterstitialAd (an ad service: plain stand-in, no network). A load succeeds
// on the main looper; show reports shown, then dismissed.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.internal.FullScreenAd;

public class InterstitialAd extends FullScreenAd {
    InterstitialAd() {
    }

    /**
     * The context, ad unit and request are ignored, and onAdFailedToLoad is never called.
     */
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new InterstitialAd()));
    }

    public void show(Activity activity) {
        present(null);
    }
}
