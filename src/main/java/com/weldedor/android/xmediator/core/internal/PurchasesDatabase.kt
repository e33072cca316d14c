package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.segmentation.purchases.repository.room.PurchasesStatsReportEntity

/**
 * Room DAO of the purchases table. insertPurchase ignores a purchase already stored and then
 * returns -1.
 */
internal interface PurchasesDatabase {
    suspend fun insertPurchase(entity: PurchaseEntity): Long

    suspend fun queryWithoutUsd(): List<PurchaseEntity>

    suspend fun updateUsd(id: String, usdAmount: Double)

    suspend fun queryLifetime(): List<PurchasesStatsReportEntity>

    suspend fun querySession(sessionId: String): List<PurchasesStatsReportEntity>

    suspend fun queryStats(from: Long, to: Long): List<PurchasesStatsReportEntity>
}
