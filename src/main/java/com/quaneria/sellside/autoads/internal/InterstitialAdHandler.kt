/*
 * Provides the Interstitial steps for BaseFullScreenAdHandler through InterstitialAdPreloader,
 * keyed by the ad unit ID. Before showing, it also forwards each paid event from the ad to
 * AutoAds.revenueListener, converted from micros to currency units. The shared full-screen
 * callback is attached last, and then the ad is shown.
 */
package com.quaneria.sellside.autoads.internal

import android.app.Activity
import android.util.Log
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdPreloader
import com.google.android.gms.ads.preload.PreloadConfiguration
import com.quaneria.sellside.autoads.AutoAds
import com.quaneria.sellside.autoads.Reward

/**
 * A handler for [InterstitialAd].
 * This class is internal to the library.
 *
 * @param adUnitId The specific ad unit ID for this handler.
 */
internal class InterstitialAdHandler(adUnitId: String) : BaseFullScreenAdHandler<InterstitialAd>(adUnitId) {

    override fun triggerPreload(adUnitId: String) {
        val preloadConfig = PreloadConfiguration.Builder(adUnitId).build()
        InterstitialAdPreloader.start(adUnitId, preloadConfig)
    }

    override fun pollAd(adUnitId: String): InterstitialAd? = InterstitialAdPreloader.pollAd(adUnitId)

    override fun isAdAvailable(adUnitId: String): Boolean = InterstitialAdPreloader.isAdAvailable(adUnitId)

    override fun showWithCallback(
        ad: InterstitialAd,
        activity: Activity,
        callback: FullScreenContentCallback,
        onUserEarnedReward: ((Reward) -> Unit)?
    ) {
        // Set before show so that paid events from this impression are captured. The listener is
        // read when the event fires, so one assigned after show still receives it.
        ad.onPaidEventListener =
            OnPaidEventListener { adValue ->
                val valueMicros = adValue.valueMicros
                if(AutoAds.revenueListener == null){
                    Log.e("RevenueDebug", "STEP 2: Listener is NULL")
                } else{
                    Log.e("RevenueDebug", "STEP 2: Listener exists ")
                }

                // Dividing by a Double keeps the fraction. For example, 1,250,000 micros becomes
                // 1.25.
                val revenue = valueMicros / 1_000_000.0

                val currency = adValue.currencyCode

                // Each of the three callbacks is invoked in turn, and all three are skipped when
                // no listener is set.
                AutoAds.revenueListener?.onAdRevenue(revenue, currency, "INTERSTITIAL")
                AutoAds.revenueListener?.atAdRevenue(revenue, currency)
                AutoAds.revenueListener?.continousRevenue(revenue)
            }
        ad.fullScreenContentCallback = callback
        ad.show(activity)
    }
}
