/*
 * Decides, for each ad opportunity, whether an ad may be shown and then shows it. App starts and
 * screen transitions from the event monitor trigger showAd for the app-open and interstitial
 * formats. prepareOpportunity runs under a lock and checks premium status, the handler, whether an
 * ad is loaded, the one-shot overrides and then the rule, in that order. Callbacks built per
 * format write shows and rewards back into that format's AdStateManager. The screen and app-open
 * totals are kept across all formats and passed to rule evaluation.
 */
package com.quaneria.sellside.autoads.internal

import android.app.Activity
import android.util.Log
import com.google.android.gms.ads.AdActivity
import com.quaneria.sellside.autoads.AdFormat
import com.quaneria.sellside.autoads.AdRule
import com.quaneria.sellside.autoads.AutoAds
import com.quaneria.sellside.autoads.Reward
import com.quaneria.sellside.autoads.RewardedAd
import java.util.concurrent.atomic.AtomicInteger

internal class AdSystem(
    appEventMonitor: AppEventMonitor,
    private var adHandlers: Map<AdFormat, AdHandler>,
    private val adStateManagers: Map<AdFormat, AdStateManager>,
    private var adRules: Map<AdFormat, AdRule>
) : AppEventMonitor.AppEventListener {

    init {
        appEventMonitor.addListener(this)
    }

    private val lock = Any()

    /** Atomically swaps handlers and rules; keeps state counters intact. */
    fun updateConfiguration(
        newHandlers: Map<AdFormat, AdHandler>,
        newRules: Map<AdFormat, AdRule>
    ) = synchronized(lock) {
        // Both maps are replaced under the same lock that prepareOpportunity holds, so an
        // opportunity sees either the old rules and handlers together or the new ones together.
        adRules = newRules
        adHandlers = newHandlers

        // Start the handlers immediately
        adHandlers.values.forEach { it.start() }
    }

    /**
     * Starts each handler in the current map; updateConfiguration does the same for a replacement
     * map.
     */
    fun start() {
        adHandlers.forEach {
            it.value.start()
        }
    }

    /**
     * These totals span all formats and are never reset. The listeners use them to skip the very
     * first app open and first screen, and rules receive them through AdShowContext.
     */
    private val totalScreens = AtomicInteger(0)
    private val totalAppOpens = AtomicInteger(0)

    /**
     * The manager is looked up when the callback runs; if the format has no manager, nothing is
     * recorded.
     */
    private fun createAdShownCallback(format: AdFormat): () -> Unit {
        return {
            adStateManagers[format]?.recordAdShow()
        }
    }

    private fun createRewardEarnedCallback(format: AdFormat): (Reward) -> Unit {
        return { reward ->
            adStateManagers[format]?.recordReward(reward.amount)
        }
    }

    private fun getAdStateMap(): Map<AdFormat, AdState> {
        return adStateManagers.mapValues { it.value.adState }
    }

    /**
     * Checks whether [format]'s rule permits showing right now.
     * @return An [AdRuleEvaluator.EvaluationResult] indicating if the ad can be shown or the reason it was denied.
     */
    private fun canShowAdByRule(format: AdFormat): AdRuleEvaluator.EvaluationResult {
        // A format with no configured rule is evaluated with AdRule.Never().
        val rule = adRules[format] ?: AdRule.Never()
        // The context holds a snapshot of every format's state, so a rule for one format can read
        // another format's counters.
        val context = AdShowContext(
            formatToShow = format,
            stateMap = getAdStateMap(),
            totalScreens = totalScreens.get(),
            totalAppOpens = totalAppOpens.get()
        )
        return AdRuleEvaluator.evaluate(rule, context)
    }

    /** Increments opportunity counters, checks premium status, and applies all overrides before a show call. */
    fun prepareOpportunity(format: AdFormat, ignoreRules: Boolean = false): AdHandler? =
        synchronized(lock) {
            val adStateManager = adStateManagers[format] ?: run {
                Log.w("AdSystem", "Ad not shown: No state manager for $format")
                return@synchronized null
            }

            if (AutoAds.isPremiumUser()) {
                Log.d("AdSystem", "Ad not shown: User is premium ($format)")
                return@synchronized null
            }
            // record the ad opportunity
            adStateManager.recordAdOpportunity()

            // The opportunity is already counted at this point, so a missing handler or an
            // unloaded ad still advances opportunitiesSinceLastAd and totalOpportunities.
            val adHandler = adHandlers[format] ?: run {
                Log.d("AdSystem", "Ad not shown: No handler for $format")
                return@synchronized null
            }

            if (!adHandler.isAdLoaded) {
                Log.d("AdSystem", "Ad not shown: No ad loaded for $format")
                return@synchronized null
            }

            // ignoreRules leaves any pending override unconsumed. The overrides share one state,
            // so only one is pending at a time: setting skip after force replaces the force.
            if (ignoreRules) {
                Log.d("AdSystem", "Ad shown: ignoreRules is true ($format)")
                adHandler
            } else if (adStateManager.consumeSkipNextOpportunity()) {
                Log.d("AdSystem", "Ad not shown: Skipped by skipNextOpportunity ($format)")
                null
            } else if (adStateManager.consumeForceOnNextOpportunity()) {
                Log.d("AdSystem", "Ad shown: Forced by forceOnNextOpportunity ($format)")
                adHandler
            } else {
                when (val result = canShowAdByRule(format)) {
                    is AdRuleEvaluator.EvaluationResult.Allowed -> {
                        Log.d("AdSystem", "Ad shown: Rule allowed ($format)")
                        adHandler
                    }
                    is AdRuleEvaluator.EvaluationResult.Denied -> {
                        Log.d("AdSystem", "[${result.ruleId}] Denied ($format): ${result.reason}")
                        null
                    }
                }
            }
        }

    /** Creates one [RewardedAd] for the current opportunity, or `null` if no ad may be shown. */
    fun getRewardedAd(): RewardedAd? {
        // The opportunity is recorded when the RewardedAd is created, even if it is never shown.
        val handler = prepareOpportunity(AdFormat.REWARDED) ?: return null
        return RewardedAd(
            handler = handler,
            adShownCallback = createAdShownCallback(AdFormat.REWARDED),
            rewardEarnedCallback = createRewardEarnedCallback(AdFormat.REWARDED)
        )
    }

    /** Convenience wrapper: evaluates the opportunity and shows the ad if allowed. */
    fun showAd(
        activity: Activity,
        format: AdFormat,
        ignoreRules: Boolean = false,
        onUserEarnedReward: ((Reward) -> Unit)? = null,
        onAdDismissed: (() -> Unit)? = null,
        onAdFailedToShow: (() -> Unit)? = null
    ) {
        // This also runs when rules or overrides deny the opportunity, not only when a show fails.
        val handler = prepareOpportunity(format, ignoreRules) ?: run {
            // let's just invoke this for safety
            onAdFailedToShow?.invoke()
            return
        }

        // The flag stops onAppStart from showing an app-open ad over an interstitial. It is
        // cleared in both the dismiss and the failure callbacks.
        if (format == AdFormat.INTERSTITIAL) {
            AutoAds.isInterstitialShowing = true
        }

        val rewardEarnedCallback = createRewardEarnedCallback(format)
        // Counters reset only when the handler reports the ad as shown, through onAdShown, not
        // when the show is requested.
        handler.showAd(
            activity = activity,
            onAdShown = createAdShownCallback(format),
            onUserEarnedReward = {
                rewardEarnedCallback(it)
                onUserEarnedReward?.invoke(it)
            },
            onAdDismissed = {
                if (format == AdFormat.INTERSTITIAL) {
                    AutoAds.isInterstitialShowing = false
                }
                onAdDismissed?.invoke()
            },
            onAdFailedToShow = {
                if (format == AdFormat.INTERSTITIAL) {
                    AutoAds.isInterstitialShowing = false
                }
                onAdFailedToShow?.invoke()
            }
        )
    }

    /**
     * The first app start (totalAppOpens is 0) never shows an ad. The counters are incremented
     * after the show attempt, so rules judging this opening see the counts from before it.
     */
    override fun onAppStart(activity: Activity?) {
        // show app open ad
        if (totalAppOpens.get() > 0 && activity != null && !AutoAds.isInterstitialShowing) {
            showAd(activity, AdFormat.APP_OPEN)
        }

        totalAppOpens.getAndIncrement()
        adStateManagers.forEach { (_, manager) ->
            manager.recordAppOpen()
        }
    }

    /**
     * Transitions into AdActivity and the first screen show nothing, but they still count as
     * screens.
     */
    override fun onScreenTransition(activity: Activity) {
        // skip the very first screen and transitions into the ad activity itself
        if (activity !is AdActivity && totalScreens.get() > 0) {
            showAd(activity, AdFormat.INTERSTITIAL)
        }

        totalScreens.getAndIncrement()
        adStateManagers.forEach { (_, manager) ->
            manager.recordScreenChange()
        }
    }
}
