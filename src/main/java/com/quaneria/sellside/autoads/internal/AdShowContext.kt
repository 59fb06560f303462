/*
 * Snapshot handed to the rule evaluator: per-format ad state plus app-wide screen and open totals.
 */
package com.quaneria.sellside.autoads.internal

import com.quaneria.sellside.autoads.AdFormat

internal data class AdShowContext(
    val formatToShow: AdFormat,
    val stateMap: Map<AdFormat, AdState>,
    val totalScreens: Int = 0,
    val totalAppOpens: Int = 0,
)
