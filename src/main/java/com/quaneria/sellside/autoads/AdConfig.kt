/*
 * Declares the serializable ad configuration. Each of the three formats has its own nullable
 * entry, and each entry pairs an ad unit ID with an AdRule through the shared AdFormatConfig
 * contract.
 */
package com.quaneria.sellside.autoads

import kotlinx.serialization.Serializable

/**
 * The ad unit and rule of each format; a format left null gets no handler and the rule Never.
 * Decoded from JSON by [FirebaseRemoteAdConfigProvider], for example
 * `{"interstitialAdConfig": {"adUnitId": "...", "adRule": {"type": "screens_between_ads", "min": 5}}}`.
 */
@Serializable
data class AdConfig @JvmOverloads constructor(
    val interstitialAdConfig: InterstitialAdConfig? = null,
    val appOpenAdConfig: AppOpenAdConfig? = null,
    val rewardedAdConfig: RewardedAdConfig? = null
)

/**
 * Sealed, so the three format configs are its only implementations, and callers can read adUnitId
 * and adRule without knowing the format.
 */
sealed interface AdFormatConfig {
    val adUnitId: String
    val adRule: AdRule
}

@Serializable
data class InterstitialAdConfig(override val adUnitId: String, override val adRule: AdRule) : AdFormatConfig

@Serializable
data class AppOpenAdConfig(override val adUnitId: String, override val adRule: AdRule) : AdFormatConfig

@Serializable
data class RewardedAdConfig(override val adUnitId: String, override val adRule: AdRule) : AdFormatConfig
