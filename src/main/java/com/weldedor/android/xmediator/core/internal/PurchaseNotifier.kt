/*
 * Gates purchase reporting behind a global toggle. When the toggle is on, it logs the purchase,
 * collects its state, passes that state to the tracker and writes the returned USD amount back
 * under the purchase id. When the toggle is off, it only logs a skip message.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.utils.XMediatorToggles
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger

internal class PurchaseNotifier(
    private val analytics: PurchasesRepository,
    private val purchaseTracker: PurchaseTracker,
    private val priceProvider: PurchaseStateCollector,
) {

    fun notifyingPurchaseMessage(purchase: ReportedPurchase): String {
        return "Notifying purchase: $purchase"
    }

    suspend fun notifyPurchase(purchase: ReportedPurchase) {
        if (!XMediatorToggles.isPurchasesNotificationEnabled) {
            XMediatorLogger.info(Category.purchases) { disabledPurchaseMessage(purchase) }
            return
        }

        XMediatorLogger.info(Category.purchases) { notifyingPurchaseMessage(purchase) }

        val state = priceProvider.collectState(purchase)
        // A null price ends the call, so the repository is written only when the tracker yields an
        // amount.
        val price = purchaseTracker.notifyPurchase(state) ?: return
        analytics.updateUsdAmount(purchase.purchaseId, price)
    }

    fun disabledPurchaseMessage(purchase: ReportedPurchase): String {
        return "Purchase notification is disabled. Skipping purchase: $purchase"
    }
}
