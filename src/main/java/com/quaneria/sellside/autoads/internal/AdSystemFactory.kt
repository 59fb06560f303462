/*
 * Declares the factory behind AutoAds' setup: one call builds the starting AdSystem from the event
 * monitor and the per-format state managers, and the other turns an AdConfig into per-format
 * handler and rule maps.
 */
package com.quaneria.sellside.autoads.internal

import com.quaneria.sellside.autoads.AdConfig
import com.quaneria.sellside.autoads.AdFormat
import com.quaneria.sellside.autoads.AdRule

/** Builds the [AdSystem] AutoAds starts with, and the handlers and rules of each loaded config. */
internal interface AdSystemFactory {
    fun createDefault(
        appEventMonitor: AppEventMonitor,
        adStateManagers: Map<AdFormat, AdStateManager>
    ): AdSystem

    fun createComponents(adConfig: AdConfig): Pair<Map<AdFormat, AdHandler>, Map<AdFormat, AdRule>>
}
