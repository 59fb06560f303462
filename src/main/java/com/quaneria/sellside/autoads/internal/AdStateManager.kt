package com.quaneria.sellside.autoads.internal

import android.os.SystemClock
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference

/**
 * Thread-safe state counters for one [AdFormat].
 *
 * All counters reset on [recordAdShow], except totals, which persist across ad shows.
 * Also holds one-shot override flags ([forceOnNextOpportunity], [skipNextOpportunity])
 * that are consumed by [AdSystem] when it checks them during an opportunity.
 *
 * @param getElapsedRealTime Clock function, injectable for testing. Defaults to [SystemClock.elapsedRealtime].
 */
class AdStateManager(
    private val getElapsedRealTime: () -> Long = SystemClock::elapsedRealtime
) {

    /**
     * Force and skip share one reference, so they are mutually exclusive: setting one replaces the
     * other, and at most one is pending.
     */
    private val overrideState = AtomicReference(OverrideState.IDLE)
    private val opportunitiesSinceLastAd = AtomicInteger(0)
    private val screensSinceLastAd = AtomicInteger(0)
    private val appOpensSinceLastAd = AtomicInteger(0)
    private val totalOpportunities = AtomicInteger(0)
    private val adsShown = AtomicInteger(0)
    private val totalRewardsGranted = AtomicInteger(0)
    private val totalRewardValue = AtomicInteger(0)
    
    /**
     * Starts at construction time, so before the first show timeSinceLastAd counts from creation,
     * not from zero.
     */
    private val lastAdShownAtElapsed: AtomicLong = AtomicLong(getElapsedRealTime())

    /**
     * Each field is read separately, so a concurrent recordAdShow can yield a snapshot mixing
     * pre-reset and post-reset values.
     */
    val adState: AdState
        get() = AdState(
            opportunitiesSinceLastAd = opportunitiesSinceLastAd.get(),
            screensSinceLastAd = screensSinceLastAd.get(),
            appOpensSinceLastAd = appOpensSinceLastAd.get(),
            timeSinceLastAd = getElapsedRealTime() - lastAdShownAtElapsed.get(),
            adsShown = adsShown.get(),
            totalOpportunities = totalOpportunities.get(),
            totalRewardsGranted = totalRewardsGranted.get(),
            totalRewardValue = totalRewardValue.get()
        )

    /**
     * Set to true to force the next ad opportunity to show, ignoring all
     * user-defined rules. Reset to false once it is consumed by [consumeForceOnNextOpportunity].
     */
    var forceOnNextOpportunity: Boolean
        get() = overrideState.get() == OverrideState.FORCE
        set(value) {
            if (value) {
                overrideState.set(OverrideState.FORCE)
            } else {
                // Clearing only moves FORCE to IDLE, so setting false never wipes a pending skip.
                overrideState.compareAndSet(OverrideState.FORCE, OverrideState.IDLE)
            }
        }

    /** Returns true and resets the flag atomically, or returns false if not set. */
    fun consumeForceOnNextOpportunity(): Boolean {
        return overrideState.compareAndSet(OverrideState.FORCE, OverrideState.IDLE)
    }

    /**
     * Set to true to skip the next ad opportunity, ignoring all user-defined rules.
     * Reset to false once it is consumed by [consumeSkipNextOpportunity].
     */
    var skipNextOpportunity: Boolean
        get() = overrideState.get() == OverrideState.SKIP
        set(value) {
            if (value) {
                overrideState.set(OverrideState.SKIP)
            } else {
                // Clearing only moves SKIP to IDLE, so setting false never wipes a pending force.
                overrideState.compareAndSet(OverrideState.SKIP, OverrideState.IDLE)
            }
        }

    /** Returns true and resets the flag atomically, or returns false if not set. */
    fun consumeSkipNextOpportunity(): Boolean {
        return overrideState.compareAndSet(OverrideState.SKIP, OverrideState.IDLE)
    }


    /**
     * Counts every opportunity that reaches this point, including ones later denied by rules or
     * with no loaded ad.
     */
    fun recordAdOpportunity() {
        opportunitiesSinceLastAd.getAndIncrement()
        totalOpportunities.getAndIncrement()
    }


    fun recordReward(amount: Int) {
        totalRewardsGranted.getAndIncrement()
        totalRewardValue.addAndGet(amount)
    }

    fun recordScreenChange() {
        screensSinceLastAd.getAndIncrement()
    }

    fun recordAppOpen() {
        appOpensSinceLastAd.getAndIncrement()
    }

    /** Called when an ad is shown, resets all format-relative counters and timestamp. Does not reset [forceOnNextOpportunity] or [skipNextOpportunity]. */
    fun recordAdShow() {
        adsShown.getAndIncrement()
        // The resets are separate atomic writes, not one transaction.
        opportunitiesSinceLastAd.set(0)
        screensSinceLastAd.set(0)
        appOpensSinceLastAd.set(0)
        lastAdShownAtElapsed.set(getElapsedRealTime())
    }

    private enum class OverrideState { IDLE, FORCE, SKIP }
}
