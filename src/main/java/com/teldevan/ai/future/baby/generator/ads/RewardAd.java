package com.teldevan.ai.future.baby.generator.ads;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.teldevan.ai.future.baby.generator.R;

public class RewardAd {

    /**
     * Null until the first successful load; each later load replaces it.
     */
    public static RewardedAd rewardedAdloaded = null;

    /**
     * A failed load retries at once with no limit or delay, so it keeps requesting until one
     * succeeds.
     */
    public static  void loadAndStoreTheRewardAd(final Context context) {

        AdRequest adRequest = new AdRequest.Builder().build();

        // The ad unit id comes from the admob_reward string resource.
        RewardedAd.load(context,context.getString(R.string.admob_reward), adRequest,
                new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Log the error and retry loading
                        Log.d("rewardAdloadAdError","onAdFailedToLoad: "+loadAdError);
                        loadAndStoreTheRewardAd(context);
                    }

                    @Override
                    public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                        Log.d("rewardAdloadAdError","loaded ad: "+rewardedAd);
                        rewardedAdloaded=rewardedAd;
                    }
                });
    }
}
