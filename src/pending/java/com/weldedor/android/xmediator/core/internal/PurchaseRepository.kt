/*
 * Stores purchases in a Room-backed purchases table and reads them back as per-sku statistics.
 * Every method casts the injected SessionStatsRepository to SessionStatsRepositoryImpl to reach
 * its database, builds a callable or SQL query, and runs it through RoomCalls. Purchases are
 * inserted without a USD amount; getPurchasesWithoutUsdAmount lists those rows so a caller can
 * convert them and write the result back with updatePurchaseUsdAmount, while the three report
 * methods count still-unconverted rows separately. Each method catches its own exceptions, logs
 * them and returns a fallback instead of throwing.
 */
package com.weldedor.android.xmediator.core.internal

import android.os.CancellationSignal
import com.drabenex.xmediator.core.domain.segmentation.purchases.repository.room.PurchasesStatsReportEntity
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import unnamed.RoomCalls
import unnamed.SqlQuery

internal class PurchaseRepository(private val database: SessionStatsRepository) : PurchaseStore {

    /**
     * Returns true when the row was inserted and false when the insert was ignored as a duplicate.
     */
    override suspend fun addPurchase(purchase: ReportedPurchase): Boolean = try {
        XMediatorLogger.info(Category.purchaseRepository) { addingPurchaseMessage(purchase) }
        // amountUsd starts as null, so the new row appears in getPurchasesWithoutUsdAmount until
        // updatePurchaseUsdAmount fills it in.
        val entity = PurchaseEntity(
            sessionId = purchase.sessionId,
            adSessionId = purchase.adSessionId,
            mediationTransactionId = purchase.mediationTransactionId,
            purchaseId = purchase.purchaseId,
            userId = purchase.userId,
            product = purchase.product,
            revenue = purchase.revenue,
            amountUsd = null
        )
        // This cast throws ClassCastException for any other SessionStatsRepository implementation,
        // and the catch below then handles it like any other storage failure.
        val dao = database as SessionStatsRepositoryImpl
        val rowId: Long = RoomCalls.execute(dao.database, InsertPurchaseCallable(dao, entity))
        // An ignored insert returns -1, meaning the purchase is already stored
        (rowId != -1L).also { added ->
            if (!added) {
                XMediatorLogger.warning(Category.purchaseRepository) { duplicatePurchaseMessage(purchase) }
            }
        }
    } catch (exception: Exception) {
        XMediatorLogger.error(Category.purchaseRepository) { addPurchaseError(exception) }
        true
    }

    override suspend fun getPurchasesWithoutUsdAmount(): List<ReportedPurchase>? {
        return try {
            XMediatorLogger.debug(Category.purchaseRepository) { unconvertedPurchasesMessage() }
            val dao = database as SessionStatsRepositoryImpl
            // The leading argument matches the number of ? placeholders in the SQL, here none;
            // only rows whose amount_usd is still null are selected.
            val query = SqlQuery.acquire(
                0,
                "\n            SELECT *\n            FROM purchases\n            WHERE amount_usd IS NULL\n        "
            )
            val purchases: List<PurchaseEntity> = RoomCalls.query(
                dao.database,
                CancellationSignal(),
                PurchasesWithoutUsdAmountCallable(dao, query)
            )
            // amountUsd is not carried over, so every returned purchase is one that still needs a
            // USD conversion.
            purchases
                .map { purchase ->
                    ReportedPurchase(
                        sessionId = purchase.sessionId,
                        adSessionId = purchase.adSessionId,
                        mediationTransactionId = purchase.mediationTransactionId,
                        purchaseId = purchase.purchaseId,
                        userId = purchase.userId,
                        product = purchase.product,
                        revenue = purchase.revenue
                    )
                }
        } catch (error: Exception) {
            XMediatorLogger.error(Category.purchaseRepository) { unconvertedPurchasesError(error) }
            emptyList()
        }
    }

    override suspend fun updatePurchaseUsdAmount(
        purchaseId: String,
        usdAmount: Double
    ) {
        // Errors are logged and swallowed, so a caller cannot tell a failed update from a
        // successful one.
        try {
            XMediatorLogger.info(Category.purchaseRepository) { updatePurchaseMessage(purchaseId, usdAmount) }
            val dao = database as SessionStatsRepositoryImpl
            RoomCalls.execute(dao.database, UpdateUsdAmountCallable(dao, usdAmount, purchaseId))
        } catch (error: Exception) {
            XMediatorLogger.error(Category.purchaseRepository) { updatePurchaseErrorMessage(purchaseId, error) }
        }
    }

    override suspend fun getLifetimeReport(): PurchasesStats? {
        return try {
            XMediatorLogger.debug(Category.purchaseRepository) { lifetimeReportMessage() }
            val dao = database as SessionStatsRepositoryImpl
            // Groups all stored purchases by sku: purchaseCount counts rows, totalAmount sums only
            // non-null amount_usd values (SQL SUM skips nulls and gives null when a group has
            // none), and unconvertedCount counts rows still waiting for conversion. Example: two
            // rows for sku A with amounts 1.5 and null give count 2, total 1.5, unconverted 1.
            val query = SqlQuery.acquire(
                0,
                "\n            SELECT\n                sku                 AS sku,\n                COUNT(id)           AS purchaseCount,\n                SUM(amount_usd)     AS totalAmount,\n                SUM(CASE WHEN amount_usd IS NULL THEN 1 ELSE 0 END) AS unconvertedCount\n            FROM purchases\n            GROUP BY sku\n        "
            )
            val report: List<PurchasesStatsReportEntity> = RoomCalls.query(
                dao.database,
                CancellationSignal(),
                LifetimeReportCallable(dao, query)
            )
            // Each per-sku row is converted and the whole list is wrapped in one PurchasesStats;
            // an empty table yields PurchasesStats over an empty list, while null is returned only
            // from the catch.
            report
                .map { it.toPurchasesStats() }
                .let(::PurchasesStats)
        } catch (error: Exception) {
            XMediatorLogger.error(Category.purchaseRepository) { lifetimeReportError(error) }
            null
        }
    }

    override suspend fun getReportForSession(sessionId: String): PurchasesStats? {
        return try {
            XMediatorLogger.debug(Category.purchaseRepository) { sessionReportMessage(sessionId) }
            val dao = database as SessionStatsRepositoryImpl
            // Same grouping as the lifetime report, limited to one session through the single ?
            // placeholder.
            val query = SqlQuery.acquire(
                1,
                "\n            SELECT\n                sku                 AS sku,\n                COUNT(id)           AS purchaseCount,\n                SUM(amount_usd)     AS totalAmount,\n                SUM(CASE WHEN amount_usd IS NULL THEN 1 ELSE 0 END) AS unconvertedCount\n            FROM purchases\n            WHERE session_id = ?\n            GROUP BY sku\n        "
            )
            // SQLite bind indexes start at 1, matching the first and only placeholder.
            query.bindString(1, sessionId)
            val report: List<PurchasesStatsReportEntity> = RoomCalls.query(
                dao.database,
                CancellationSignal(),
                SessionReportCallable(dao, query)
            )
            report
                .map { it.toPurchasesStats() }
                .let(::PurchasesStats)
        } catch (error: Exception) {
            XMediatorLogger.error(Category.purchaseRepository) { sessionReportError(sessionId, error) }
            null
        }
    }

    override suspend fun getReportBetween(from: Long, to: Long): PurchasesStats? {
        return try {
            XMediatorLogger.debug(Category.purchaseRepository) { reportRangeMessage(from, to) }
            val dao = database as SessionStatsRepositoryImpl
            // SQL BETWEEN is inclusive at both ends, so a purchase whose date equals from or to is
            // counted; when from is greater than to, no rows match.
            val query = SqlQuery.acquire(
                2,
                "\n            SELECT\n                sku                 AS sku,\n                COUNT(id)           AS purchaseCount,\n                SUM(amount_usd)     AS totalAmount,\n                SUM(CASE WHEN amount_usd IS NULL THEN 1 ELSE 0 END) AS unconvertedCount\n            FROM purchases\n            WHERE date BETWEEN ? AND ?\n            GROUP BY sku\n        "
            )
            // from fills the first ? and to the second; swapping them would make the range empty.
            query.bindLong(1, from)
            query.bindLong(2, to)
            val report: List<PurchasesStatsReportEntity> = RoomCalls.query(
                dao.database,
                CancellationSignal(),
                ReportBetweenCallable(dao, query)
            )
            report
                .map { it.toPurchasesStats() }
                .let(::PurchasesStats)
        } catch (error: Exception) {
            XMediatorLogger.error(Category.purchaseRepository) { reportError(error) }
            null
        }
    }
}

/**
 * These helpers build the log text and are called only inside the lambdas passed to
 * XMediatorLogger.
 */
private fun addingPurchaseMessage(purchase: ReportedPurchase) = "Adding purchase: $purchase"

private fun addPurchaseError(e: Throwable) = "Error adding purchase: $e"

/**
 * Only the purchaseId is logged for a duplicate, not the whole purchase.
 */
private fun duplicatePurchaseMessage(purchase: ReportedPurchase) =
    "Duplicate purchase, skipping notify: ${purchase.purchaseId}"

private fun unconvertedPurchasesMessage() = "Getting purchases without usd amount"

private fun unconvertedPurchasesError(
    e: Throwable
) = "Error getting purchases without usd amount: $e"

private fun updatePurchaseMessage(
    sessionId: String,
    usdAmount: Double
) = "Updating purchase $sessionId with usd amount: $usdAmount"

private fun updatePurchaseErrorMessage(
    purchaseId: String,
    e: Throwable
) = "Error updating purchase $purchaseId with usd amount: $e"

private fun lifetimeReportMessage() = "Getting lifetime report"
private fun lifetimeReportError(e: Throwable) = "Error getting lifetime report: $e"

private fun sessionReportMessage(sessionId: String) = "Getting report for session $sessionId"

private fun sessionReportError(
    sessionId: String,
    e: Throwable
) = "Error getting report for session $sessionId: $e"

private fun reportRangeMessage(
    from: Long,
    to: Long
) = "Getting report from $from to $to"

private fun reportError(e: Throwable) = "Error getting report: $e"
