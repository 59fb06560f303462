/*
 * Loads one rewarded ad for the ad unit id from the admob_reward string resource and stores it in
 * a public static field for other code to show; a failed load schedules another load on the main
 * thread.
 */
package com.teldevan.ai.future.baby.generator.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.teldevan.ai.future.baby.generator.R;

public class RewardAd {

    /**
     * Null until the first successful load, then replaced by each later successful load.
     */
    public static RewardedAd rewardedAdloaded = null;
    /**
     * Static, so every caller and every retry chain shares the same retry count.
     */
    private static int retryCount = 0;
    private static final int MAX_RETRIES = 3;

    /**
     * A failed load retries up to MAX_RETRIES times, waiting 2, 4 and 8 seconds; a success resets
     * the count.
     */
    public static  void loadAndStoreTheRewardAd(final Context context) {

        AdRequest adRequest = new AdRequest.Builder().build();

        RewardedAd.load(context,context.getString(R.string.admob_reward), adRequest,
                new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Log the error and retry loading
                        Log.d("rewardAdloadAdError","onAdFailedToLoad: "+loadAdError);
                        if (retryCount < MAX_RETRIES) {
                            retryCount++;
                            // retryCount 1, 2 and 3 give 2000, 4000 and 8000 ms. Once the count
                            // reaches 3, later failures schedule nothing until a successful load
                            // resets it.
                            long delayMillis = (long) Math.pow(2, retryCount) * 1000;
                            new Handler(Looper.getMainLooper()).postDelayed(() -> loadAndStoreTheRewardAd(context), delayMillis);
                        }
                    }

                    @Override
                    public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                        Log.d("rewardAdloadAdError","loaded ad: "+rewardedAd);
                        // A success resets the budget, so a later failure again gets the full
                        // three retries.
                        retryCount = 0;
                        rewardedAdloaded=rewardedAd;
                    }
                });
    }
}
