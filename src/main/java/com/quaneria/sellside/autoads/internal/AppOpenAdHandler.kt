/*
 * Provides the App Open steps for BaseFullScreenAdHandler. Preloading, polling and the
 * availability check go through AppOpenAdPreloader, keyed by the ad unit ID. Showing attaches the
 * shared callback and then displays the ad.
 */
package com.quaneria.sellside.autoads.internal

import android.app.Activity
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.appopen.AppOpenAdPreloader
import com.google.android.gms.ads.preload.PreloadConfiguration
import com.quaneria.sellside.autoads.Reward

/**
 * A handler for [AppOpenAd].
 * This class is internal to the library.
 *
 * @param adUnitId The specific ad unit ID for this handler.
 */
internal class AppOpenAdHandler(adUnitId: String) : BaseFullScreenAdHandler<AppOpenAd>(adUnitId) {

    override fun triggerPreload(adUnitId: String) {
        // The preload configuration carries only the ad unit ID, so every other preload setting
        // keeps its default.
        val preloadConfig = PreloadConfiguration.Builder(adUnitId).build()
        AppOpenAdPreloader.start(adUnitId, preloadConfig)
    }

    override fun pollAd(adUnitId: String): AppOpenAd? = AppOpenAdPreloader.pollAd(adUnitId)

    override fun isAdAvailable(adUnitId: String): Boolean = AppOpenAdPreloader.isAdAvailable(adUnitId)

    override fun showWithCallback(
        ad: AppOpenAd,
        activity: Activity,
        callback: FullScreenContentCallback,
        onUserEarnedReward: ((Reward) -> Unit)?
    ) {
        // Assigned before show so that the shown, dismissed and failed events reach the callback.
        ad.fullScreenContentCallback = callback
        ad.show(activity)
    }
}
