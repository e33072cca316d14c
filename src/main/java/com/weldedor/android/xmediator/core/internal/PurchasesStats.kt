package com.weldedor.android.xmediator.core.internal

/**
 * Purchase statistics of one sku: count, USD total of the converted ones, and how many are not
 * converted yet.
 */
internal data class PurchasesStats(
    val sku: String?,
    val purchaseCount: Int,
    val totalAmount: Double?,
    val unconvertedCount: Int,
)

/**
 * A purchases report: the statistics per sku.
 */
internal data class PurchasesStatsReport(val stats: List<PurchasesStats>)
