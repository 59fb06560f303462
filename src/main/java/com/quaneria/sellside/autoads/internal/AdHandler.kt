/*
 * Declares the per-format handler contract: a loaded flag to check readiness, start to begin
 * loading, and showAd, where only onAdShown is required and the reward, dismissal and failure
 * callbacks are nullable.
 */
package com.quaneria.sellside.autoads.internal

import android.app.Activity
import com.quaneria.sellside.autoads.Reward

/** Loads and shows the ads of one format from one ad unit. */
internal interface AdHandler {
    val isAdLoaded: Boolean

    /** Starts loading; called whenever a configuration is applied. */
    fun start()

    fun showAd(
        activity: Activity,
        onAdShown: () -> Unit,
        onUserEarnedReward: ((Reward) -> Unit)?,
        onAdDismissed: (() -> Unit)?,
        onAdFailedToShow: (() -> Unit)?
    )
}
