/*
 * Builds AdSystem parts from an AdConfig. Each format whose config is non-null gets a
 * format-specific handler, and every format gets a rule, falling back to AdRule.Never.
 * createDefault instead builds an AdSystem with no handlers and a Never rule for every AdFormat
 * entry.
 */
package com.quaneria.sellside.autoads.internal

import com.quaneria.sellside.autoads.AdConfig
import com.quaneria.sellside.autoads.AdFormat
import com.quaneria.sellside.autoads.AdFormatConfig
import com.quaneria.sellside.autoads.AdRule

/**
 * The default implementation of [AdSystemFactory].
 * This class is internal to the library.
 */
internal class DefaultAdSystemFactory : AdSystemFactory {

    private fun createAdHandlerForFormat(format: AdFormat, adUnitId: String): AdHandler {
        // The when is exhaustive over the enum, so a new AdFormat without a branch here fails to
        // compile.
        return when (format) {
            AdFormat.INTERSTITIAL -> InterstitialAdHandler(adUnitId)
            AdFormat.APP_OPEN -> AppOpenAdHandler(adUnitId)
            AdFormat.REWARDED -> RewardedAdHandler(adUnitId)
        }
    }

    override fun createDefault(
        appEventMonitor: AppEventMonitor,
        adStateManagers: Map<AdFormat, AdStateManager>
    ): AdSystem {

        val adHandlers = emptyMap<AdFormat, AdHandler>()

        val adRules: Map<AdFormat, AdRule> = AdFormat.entries.associateWith {
            AdRule.Never()
        }
        return AdSystem(appEventMonitor, adHandlers, adStateManagers, adRules)
    }

    override fun createComponents(adConfig: AdConfig): Pair<Map<AdFormat, AdHandler>, Map<AdFormat, AdRule>> {
        val configs: Map<AdFormat, AdFormatConfig?> = mapOf(
            AdFormat.INTERSTITIAL to adConfig.interstitialAdConfig,
            AdFormat.APP_OPEN to adConfig.appOpenAdConfig,
            AdFormat.REWARDED to adConfig.rewardedAdConfig
        )

        val adHandlers = configs.mapNotNull { (format, config) ->
            config?.let { format to createAdHandlerForFormat(format, it.adUnitId) }
        }.toMap()

        val adRules: Map<AdFormat, AdRule> = configs.mapValues { (_, config) -> config?.adRule ?: AdRule.Never() }
        return adHandlers to adRules
    }
}
