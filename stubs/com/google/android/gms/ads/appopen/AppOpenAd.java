// Stand-in for the Google Mobile Ads SDK's AppOpenAd (an ad service: plain stand-in, no network). A load succeeds on
// the main looper; show reports shown, then dismissed.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.internal.FullScreenAd;

public class AppOpenAd extends FullScreenAd {
    AppOpenAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request, AppOpenAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new AppOpenAd()));
    }

    /**
     * The activity is unused and no screen opens, while the SDK shows the ad over the given
     * activity.
     */
    public void show(Activity activity) {
        present(null);
    }

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }
}
