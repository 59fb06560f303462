package com.quaneria.sellside.autoads

import kotlinx.serialization.Serializable

/** The full-screen ad formats AutoAds drives; each has its own state, rule and handler. */
@Serializable
enum class AdFormat { INTERSTITIAL, APP_OPEN, REWARDED }
