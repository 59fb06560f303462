/*
 * Plugs the rewarded-ad preloader from Google Mobile Ads into the shared full-screen handler base.
 * Preloading, polling and availability checks all go to RewardedAdPreloader under the same ad unit
 * id. Showing first gives the ad the base class's content callback and then displays it.
 */
package com.quaneria.sellside.autoads.internal

import android.app.Activity
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.preload.PreloadConfiguration
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdPreloader
import com.quaneria.sellside.autoads.Reward

/**
 * Manages preloading, availability and showing for rewarded ads.
 */
internal class RewardedAdHandler(adUnitId: String) : BaseFullScreenAdHandler<RewardedAd>(adUnitId) {

    override fun triggerPreload(adUnitId: String) {
        val config = PreloadConfiguration.Builder(adUnitId).build()
        RewardedAdPreloader.start(adUnitId, config)
    }

    override fun pollAd(adUnitId: String): RewardedAd? = RewardedAdPreloader.pollAd(adUnitId)

    override fun isAdAvailable(adUnitId: String): Boolean =
        RewardedAdPreloader.isAdAvailable(adUnitId)

    override fun showWithCallback(
        ad: RewardedAd,
        activity: Activity,
        callback: FullScreenContentCallback,
        onUserEarnedReward: ((Reward) -> Unit)?,
    ) {
        ad.fullScreenContentCallback = callback
        // The SDK's reward item is copied into this library's Reward. With a null listener the
        // earned reward is dropped.
        ad.show(activity) { rewardItem ->
            onUserEarnedReward?.invoke(Reward(rewardItem.amount, rewardItem.type))
        }
    }
}
