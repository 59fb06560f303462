package com.quaneria.sellside.autoads.internal

import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.quaneria.sellside.autoads.Reward

/**
 * A base handler for full-screen ads like Interstitial and App Open.
 * Centralizes the logic for showing and handling callbacks.
 *
 * This class is internal to the library.
 */
internal abstract class BaseFullScreenAdHandler<T>(protected val adUnitId: String) : AdHandler {

    /**
     * Read from the preloader cache on every access rather than kept as a flag, so it can change
     * between two reads.
     */
    override val isAdLoaded: Boolean
        get() = isAdAvailable(adUnitId)

    override fun start() {
        triggerPreload(adUnitId)
    }

    override fun showAd(
        activity: Activity,
        onAdShown: () -> Unit,
        onUserEarnedReward: ((Reward) -> Unit)?,
        onAdDismissed: (() -> Unit)?,
        onAdFailedToShow: (() -> Unit)?
    ) {
        // Takes an ad out of the preloader cache, so each cached ad is shown at most once.
        val ad = pollAd(adUnitId)
        if (ad != null) {
            showWithCallback(
                ad,
                activity,
                createFullScreenContentCallback(onAdShown, onAdDismissed, onAdFailedToShow),
                onUserEarnedReward
            )
        } else {
            // With an empty cache this runs at once, on the caller's thread, and onAdShown and
            // onAdDismissed never run.
            onAdFailedToShow?.invoke()
        }
    }

    private fun createFullScreenContentCallback(
        onAdShown: () -> Unit,
        onAdDismissed: (() -> Unit)?,
        onAdFailedToShow: (() -> Unit)?
    ): FullScreenContentCallback {
        // A new callback is built for each show, so every ad reports only to the lambdas passed
        // with it.
        return object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() {
                onAdShown()
            }

            override fun onAdDismissedFullScreenContent() {

                onAdDismissed?.invoke()
            }

            /**
             * The AdError is dropped, so callers learn only that the show failed, not why.
             */
            override fun onAdFailedToShowFullScreenContent(adError: AdError) {

                onAdFailedToShow?.invoke()
            }
        }
    }

    /** Triggers the preloading for the specific ad format. */
    protected abstract fun triggerPreload(adUnitId: String)

    /** Retrieves a preloaded ad from the cache. */
    protected abstract fun pollAd(adUnitId: String): T?

    /** Checks if an ad is available in the cache. */
    protected abstract fun isAdAvailable(adUnitId: String): Boolean

    /** Shows the format-specific ad instance and sets the callback.
     * Format-specific handlers override this.
     */
    protected abstract fun showWithCallback(
        ad: T,
        activity: Activity,
        callback: FullScreenContentCallback,
        onUserEarnedReward: ((Reward) -> Unit)?
    )
}
