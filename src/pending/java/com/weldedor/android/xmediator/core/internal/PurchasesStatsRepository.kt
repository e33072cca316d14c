package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger

/**
 * Purchases are keyed by productId, so the same productId can be stored only once; the read
 * methods return null or an empty list on failure instead of throwing.
 */
internal class PurchasesStatsRepository(private val database: PurchasesDatabase) :
    PurchasesRepository {

    override suspend fun addPurchase(purchase: PurchaseRecord): Boolean {
        return try {
            XMediatorLogger.info(Category.purchases) { "Adding purchase: $purchase" }
            // amountUsd starts as null; updateUsdAmount fills it in later for the row with this
            // id.
            val entity = PurchaseEntity(
                id = purchase.productId,
                sessionId = purchase.sessionId,
                date = purchase.date,
                amount = purchase.amount,
                currency = purchase.currency,
                amountUsd = null,
                sku = purchase.sku,
                purchaseName = purchase.purchaseName
            )
            val rowId = database.insertPurchase(entity)
            // A row id of -1 means no row was written, which is treated as a duplicate, and false
            // tells the caller not to notify.
            val inserted = rowId != -1L
            if (!inserted) {
                XMediatorLogger.warning(Category.purchases) { "Duplicate purchase, skipping notify: ${purchase.productId}" }
            }
            inserted
        } catch (e: Exception) {
            XMediatorLogger.error(Category.purchases) { "Error adding purchase: ${e.message}" }
            // A storage failure returns true, so only a -1 row id suppresses notification.
            true
        }
    }

    override suspend fun getPurchasesWithoutUsdAmount(): List<PurchaseRecord> {
        return try {
            XMediatorLogger.debug(Category.purchases) { "Getting purchases without usd amount" }
            // amountUsd is not carried into PurchaseRecord. An error yields an empty list, which
            // looks the same as having nothing pending.
            database.queryWithoutUsd().map { entity ->
                PurchaseRecord(
                    productId = entity.id,
                    sessionId = entity.sessionId,
                    date = entity.date,
                    amount = entity.amount,
                    currency = entity.currency,
                    sku = entity.sku,
                    purchaseName = entity.purchaseName
                )
            }
        } catch (e: Exception) {
            XMediatorLogger.error(Category.purchases) { "Error getting purchases without usd amount: ${e.message}" }
            emptyList()
        }
    }

    /**
     * An empty range gives a report with no stats, while null means the query failed.
     */
    override suspend fun getReportFromTo(from: Long, to: Long): PurchasesStatsReport? {
        return try {
            XMediatorLogger.debug(Category.purchases) { "Getting report from $from to $to" }
            database.queryStats(from, to).map { entity ->
                entity.toPurchasesStats()
            }.run { PurchasesStatsReport(this) }
        } catch (e: Exception) {
            XMediatorLogger.error(Category.purchases) { "Error getting report: ${e.message}" }
            null
        }
    }

    override suspend fun getLifetimeReport(): PurchasesStatsReport? {
        return try {
            XMediatorLogger.debug(Category.purchases) { "Getting lifetime report" }
            database.queryLifetime().map { entity ->
                entity.toPurchasesStats()
            }.run { PurchasesStatsReport(this) }
        } catch (e: Exception) {
            XMediatorLogger.error(Category.purchases) { "Error getting lifetime report: ${e.message}" }
            null
        }
    }

    override suspend fun updateUsdAmount(id: String, usdAmount: Double) {
        try {
            XMediatorLogger.info(Category.purchases) { "Updating purchase $id with usd amount: $usdAmount" }
            // Failures are only logged, so the caller cannot tell whether the amount was stored.
            database.updateUsd(id, usdAmount)
        } catch (e: Exception) {
            XMediatorLogger.error(Category.purchases) { "Error updating purchase $id with usd amount: ${e.message}" }
        }
    }

    override suspend fun getReportForSession(sessionId: String): PurchasesStatsReport? {
        return try {
            XMediatorLogger.debug(Category.purchases) { "Getting report for session $sessionId" }
            database.querySession(sessionId).map { entity ->
                entity.toPurchasesStats()
            }.run { PurchasesStatsReport(this) }
        } catch (e: Exception) {
            XMediatorLogger.error(Category.purchases) { "Error getting report for session $sessionId: ${e.message}" }
            null
        }
    }
}
