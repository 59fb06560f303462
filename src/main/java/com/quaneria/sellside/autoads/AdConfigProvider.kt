/*
 * Abstracts where AutoAds gets its AdConfig; the local provider returns the one it was built with.
 */
package com.quaneria.sellside.autoads

/** Supplies the [AdConfig] once, off the main thread, when AutoAds starts. */
interface AdConfigProvider {
    suspend fun getConfig(): AdConfig
}

class LocalAdConfigProvider(private val adConfig: AdConfig) : AdConfigProvider {
    override suspend fun getConfig(): AdConfig = adConfig
}
