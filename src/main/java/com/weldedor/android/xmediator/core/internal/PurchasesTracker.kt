package com.weldedor.android.xmediator.core.internal

/**
 * Tracks purchases for segmentation (the events dispatcher hands each one to handle) and reports
 * them back; a null report means the read failed.
 */
internal interface PurchasesTracker : PurchaseEventHandler {
    suspend fun notifyUnconvertedPurchases()

    suspend fun getReportRange(timestampFrom: Long, timestampUntil: Long): PurchasesStatsReport?

    suspend fun getSessionReport(sessionId: String): PurchasesStatsReport?

    suspend fun getLifetimeReport(): PurchasesStatsReport?
}
