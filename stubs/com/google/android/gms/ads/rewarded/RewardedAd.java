// Stand-in for the Google Mobile Ads SDK's RewardedAd (an ad service: plain stand-in, no network). A load succeeds on
// the main looper; show reports shown, grants one reward (1 "reward"), then reports dismissed.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.internal.FullScreenAd;

public class RewardedAd extends FullScreenAd {
    RewardedAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new RewardedAd()));
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        // Every show grants the reward and ignores the activity, while the SDK rewards only a
        // watched ad.
        present(() -> listener.onUserEarnedReward(new RewardItem(1, "reward")));
    }
}
