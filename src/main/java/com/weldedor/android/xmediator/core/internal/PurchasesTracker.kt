package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.api.entities.PurchaseEvent

/**
 * Tracks purchases for segmentation and reports them back; a null report means the read failed.
 */
internal interface PurchasesTracker {
    suspend fun trackPurchase(purchaseEvent: PurchaseEvent)

    suspend fun notifyUnconvertedPurchases()

    suspend fun getReportRange(timestampFrom: Long, timestampUntil: Long): PurchasesStatsReport?

    suspend fun getSessionReport(sessionId: String): PurchasesStatsReport?

    suspend fun getLifetimeReport(): PurchasesStatsReport?
}
