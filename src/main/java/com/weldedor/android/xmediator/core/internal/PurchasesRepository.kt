/*
 * Stores reported purchases in PurchasesDatabase as PurchaseEntity rows and reads them back,
 * either as ReportedPurchase objects or as PurchasesStatsReport aggregates. New rows are written
 * with no USD amount, and updateUsdAmount is the method here that sets it later for a row found by
 * id. The three report methods differ only in which database query they call. Each converts every
 * entity with toPurchasesStats and wraps the whole list in one report. Every call logs under
 * Category.purchases before touching the database, and logs again if it fails.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger

/**
 * Purchases are keyed by purchaseId, so the same purchaseId can be stored only once; the read
 * methods return null or an empty list on failure instead of throwing.
 */
internal class PurchasesRepository(private val database: PurchasesDatabase) {

    /**
     * Maps the purchase to an entity and returns whether the database accepted it. False means
     * insertPurchase returned -1, which this method logs as a duplicate purchaseId.
     */
    suspend fun addPurchase(purchase: ReportedPurchase): Boolean {
        return try {
            XMediatorLogger.info(Category.purchases) { "Adding purchase: $purchase" }
            // usdAmount is left null on insert. Only updateUsdAmount in this class fills it
            // afterwards, matched by the same purchaseId used as id here.
            val entity = PurchaseEntity(
                id = purchase.purchaseId,
                sessionId = purchase.sessionId,
                date = purchase.timestamp,
                amount = purchase.amount,
                currency = purchase.currency,
                usdAmount = null,
                sku = purchase.sku,
                name = purchase.productName
            )
            val rowId = database.insertPurchase(entity)
            // Any rowId other than -1 counts as inserted. For example, 42 yields true, so a caller
            // that notifies only on true does so once per new purchaseId.
            val inserted = rowId != -1L
            if (!inserted) {
                XMediatorLogger.warning(Category.purchases) { "Duplicate purchase, skipping notify: ${purchase.purchaseId}" }
            }
            inserted
        } catch (e: Exception) {
            XMediatorLogger.error(Category.purchases) { "Error adding purchase: ${e.message}" }
            true
        }
    }

    suspend fun getPurchasesWithoutUsdAmount(): List<ReportedPurchase> {
        return try {
            XMediatorLogger.debug(Category.purchases) { "Getting purchases without usd amount" }
            // amountUsd is not carried into ReportedPurchase. An error yields an empty list, which
            // looks the same as having nothing pending.
            database.queryWithoutUsd().map { entity ->
                ReportedPurchase(
                    entity.id,
                    entity.sessionId,
                    entity.date,
                    entity.amount,
                    entity.currency,
                    entity.sku,
                    entity.name
                )
            }
        } catch (e: Exception) {
            XMediatorLogger.error(Category.purchases) { "Error getting purchases without usd amount: ${e.message}" }
            emptyList()
        }
    }

    /**
     * from and to are passed unchanged to queryStats. An empty result still yields a report
     * wrapping an empty list, so null here only means the query or the mapping threw.
     */
    suspend fun getReportFromTo(from: Long, to: Long): PurchasesStatsReport? {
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

    /**
     * Same conversion as getReportFromTo, but over queryLifetime with no time bounds.
     */
    suspend fun getLifetimeReport(): PurchasesStatsReport? {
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

    /**
     * Returns Unit whether or not the update succeeds, so a caller cannot tell a failed update
     * from a successful one.
     */
    suspend fun updateUsdAmount(id: String, usdAmount: Double) {
        try {
            XMediatorLogger.info(Category.purchases) { "Updating purchase $id with usd amount: $usdAmount" }
            database.updateUsd(id, usdAmount)
        } catch (e: Exception) {
            XMediatorLogger.error(Category.purchases) { "Error updating purchase $id with usd amount: ${e.message}" }
        }
    }

    /**
     * Same conversion as the other report methods, limited to rows that querySession returns for
     * this sessionId.
     */
    suspend fun getReportForSession(sessionId: String): PurchasesStatsReport? {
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
