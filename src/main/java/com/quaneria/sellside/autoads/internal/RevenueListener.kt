/*
 * Receives ad revenue, already converted from micros, through three callback variants.
 */
package com.quaneria.sellside.autoads.internal

interface RevenueListener {
    fun continousRevenue(revenue: Double)
    fun atAdRevenue(revenue: Double, currency: String)
    fun onAdRevenue(revenue: Double, currency: String, adFormat: String)
}
