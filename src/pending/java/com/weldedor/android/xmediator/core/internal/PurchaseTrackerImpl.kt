package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.api.entities.PurchaseEvent
import com.drabenex.xmediator.core.utils.XMediatorToggles
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger

import unnamed.CommonUtils

internal class PurchaseTrackerImpl(
    private val purchaseStore: PurchaseStore,
    private val purchaseNotifier: PurchaseNotifier,
    private val sessionManager: SessionManager2,
    valueBufferAdapter: ValueBufferAdapter,
    jsonInstance: Json2Instance
) : PurchaseTracker2 {

    override suspend fun trackPurchase(purchaseEvent: PurchaseEvent) {
        XMediatorLogger.info(PurchaseLogTag.TAG) { "Tracking purchase: $purchaseEvent" }
        // A null transactionId, or the toggle being off, makes the purchase use a random UUID
        // instead.
        val transactionId = purchaseEvent.transactionId
            .takeIf { XMediatorToggles.isPurchaseTransactionIdEnabled() }
            ?: CommonUtils.randomUuid()

        // The timestamp is the tracking time, not a time carried by the event.
        val purchase = ReportedPurchase(
            transactionId = transactionId,
            sessionId = sessionManager.currentSession.id,
            timestamp = System.currentTimeMillis(),
            amount = purchaseEvent.amount,
            currencyCode = purchaseEvent.currency,
            sku = purchaseEvent.sku,
            name = purchaseEvent.name
        )

        // Notification happens only when the store's trackPurchase returns true; a false return
        // skips it.
        if (purchaseStore.trackPurchase(purchase)) {
            purchaseNotifier.notifyPurchase(purchase)
        }

        // The purchase is routed whatever the store returned, and the step is skipped when no
        // router instance exists.
        AnalyticsEventRouter.getInstance()?.routePurchase(purchaseEvent)
    }

    override suspend fun notifyUnconvertedPurchases() {
        // With the toggle off, nothing stored is notified and the call returns early.
        if (!XMediatorToggles.isPurchasesNotifyUnconvertedEnabled()) {
            XMediatorLogger.debug(PurchaseLogTag.TAG) { "Unconverted purchases notification is disabled" }
            return
        }

        // Each unnotified purchase is sent one at a time, in the order the store returns them.
        purchaseStore.unnotifiedPurchases().forEach {
            XMediatorLogger.info(PurchaseLogTag.TAG) { "Notifying previously unnotified purchase: $it" }
            purchaseNotifier.notifyPurchase(it)
        }
    }

    override suspend fun getReportRange(timestampFrom: Long, timestampUntil: Long): PurchaseReport {
        XMediatorLogger.info(PurchaseLogTag.TAG) { "Getting report from $timestampFrom to $timestampUntil" }
        return purchaseStore.getReportRange(timestampFrom, timestampUntil)
    }

    override suspend fun getSessionReport(sessionId: String): PurchaseReport {
        XMediatorLogger.info(PurchaseLogTag.TAG) { "Getting report for session $sessionId" }
        return purchaseStore.getSessionReport(sessionId)
    }

    override suspend fun getLifetimeReport(): PurchaseReport {
        XMediatorLogger.info(PurchaseLogTag.TAG) { "Getting lifetime report" }
        return purchaseStore.getLifetimeReport()
    }
}
