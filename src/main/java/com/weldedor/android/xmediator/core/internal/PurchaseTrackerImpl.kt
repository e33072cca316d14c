/*
 * Stores purchase events in a purchases repository, notifies about them, and answers stats queries
 * by delegating to that repository. handle builds a ReportedPurchase stamped with the current
 * session id and wall-clock time, stores it, notifies only when the store accepts it, and then
 * routes the raw event to the analytics router. notifyUnconvertedPurchases replays stored
 * purchases through the notifier when its toggle is on. The three report methods return the
 * repository's nullable results unchanged.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.api.entities.PurchaseEvent
import com.drabenex.xmediator.core.utils.XMediatorToggles
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger

internal class PurchaseTrackerImpl(
    private val purchaseStore: PurchasesRepository,
    private val purchaseNotifier: PurchaseNotifier,
    private val sessionManager: SessionManager,
    private val valueBufferAdapter: UuidGenerator,
    jsonInstance: Clock
) : PurchasesTracker {

    override suspend fun handle(purchaseEvent: PurchaseEvent) {
        XMediatorLogger.info(Category.purchases) { "Tracking purchase: $purchaseEvent" }
        // When the toggle is off, takeIf yields null, so a freshly generated id replaces the
        // event's own transaction id.
        val transactionId = purchaseEvent.transactionId
            .takeIf { XMediatorToggles.isPurchaseTransactionIdEnabled }
            ?: valueBufferAdapter.generate()

        val purchase = ReportedPurchase(
            transactionId,
            sessionManager.currentSession.id,
            System.currentTimeMillis(),
            purchaseEvent.amount,
            purchaseEvent.currency,
            purchaseEvent.sku,
            purchaseEvent.name
        )

        // Notification happens only when the store's addPurchase returns true; a false return
        // skips it.
        if (purchaseStore.addPurchase(purchase)) {
            purchaseNotifier.notifyPurchase(purchase)
        }

        // Routing runs whether or not the store accepted the purchase, and is skipped only when no
        // router instance exists.
        AnalyticsEventRouter.instance?.routePurchase(purchaseEvent)
    }

    override suspend fun notifyUnconvertedPurchases() {
        if (!XMediatorToggles.isPurchasesNotifyUnconvertedEnabled) {
            XMediatorLogger.debug(Category.purchases) { "Unconverted purchases notification is disabled" }
            return
        }

        // No state here records that a purchase was notified, so whether it comes back on a later
        // call depends on what the store returns.
        purchaseStore.getPurchasesWithoutUsdAmount().forEach {
            XMediatorLogger.info(Category.purchases) { "Notifying previously unnotified purchase: $it" }
            purchaseNotifier.notifyPurchase(it)
        }
    }

    override suspend fun getReportRange(timestampFrom: Long, timestampUntil: Long): PurchasesStatsReport? {
        XMediatorLogger.info(Category.purchases) { "Getting report from $timestampFrom to $timestampUntil" }
        return purchaseStore.getReportFromTo(timestampFrom, timestampUntil)
    }

    override suspend fun getSessionReport(sessionId: String): PurchasesStatsReport? {
        XMediatorLogger.info(Category.purchases) { "Getting report for session $sessionId" }
        return purchaseStore.getReportForSession(sessionId)
    }

    override suspend fun getLifetimeReport(): PurchasesStatsReport? {
        XMediatorLogger.info(Category.purchases) { "Getting lifetime report" }
        return purchaseStore.getLifetimeReport()
    }
}
