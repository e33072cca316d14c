package com.drabenex.xmediator.core.domain.segmentation.purchases.repository.room

import com.weldedor.android.xmediator.core.internal.PurchasesStats

/**
 * One row of a purchases report query: the purchases of one sku, the sum of their USD amounts
 * (null when none is converted yet) and how many still wait for conversion.
 */
internal data class PurchasesStatsReportEntity(
    val sku: String?,
    val purchaseCount: Int,
    val totalAmount: Double?,
    val unconvertedCount: Int,
) {
    fun toPurchasesStats() = PurchasesStats(sku, purchaseCount, totalAmount, unconvertedCount)
}
