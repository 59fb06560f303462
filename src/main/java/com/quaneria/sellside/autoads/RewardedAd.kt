/*
 * Wraps one permitted rewarded-ad opportunity so that showing it updates AutoAds' bookkeeping
 * before the caller's callbacks run. The internal constructor keeps creation inside this module.
 */
package com.quaneria.sellside.autoads

import android.app.Activity
import com.quaneria.sellside.autoads.internal.AdHandler

data class Reward(val amount: Int, val type: String)

/**
 * One rewarded-ad opportunity that AutoAds allowed (see [AutoAds.getRewardedAd]). Showing records
 * the show and each reward in AutoAds' state before the caller's callbacks run.
 */
class RewardedAd internal constructor(
    private val handler: AdHandler,
    private val adShownCallback: () -> Unit,
    private val rewardEarnedCallback: (Reward) -> Unit
) {
    @JvmOverloads
    fun show(
        activity: Activity,
        onUserEarnedReward: (Reward) -> Unit,
        onAdDismissed: (() -> Unit)? = null,
        onAdFailedToShow: (() -> Unit)? = null
    ) {
        // The shown callback goes straight to AutoAds. The caller gets no separate shown
        // notification, only the reward, dismissal and failure callbacks.
        handler.showAd(
            activity = activity,
            onAdShown = adShownCallback,
            onUserEarnedReward = {
                rewardEarnedCallback(it)
                onUserEarnedReward(it)
            },
            onAdDismissed = onAdDismissed,
            onAdFailedToShow = onAdFailedToShow
        )
    }
}
