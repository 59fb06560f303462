package com.quaneria.sellside.autoads.internal

/** Read-only snapshot of all tracked state for a format. */
data class AdState(
    val opportunitiesSinceLastAd: Int,
    val screensSinceLastAd: Int,
    val appOpensSinceLastAd: Int,
    val timeSinceLastAd: Long,
    val adsShown: Int,
    val totalOpportunities: Int,
    val totalRewardsGranted: Int,
    val totalRewardValue: Int
)
