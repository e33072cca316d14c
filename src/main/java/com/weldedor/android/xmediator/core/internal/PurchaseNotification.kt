package com.weldedor.android.xmediator.core.internal

/**
 * A purchase on its way to the backend, with the context its request carries (see
 * [PurchaseStateCollector]).
 */
internal class HealthCheckState2(val purchase: ReportedPurchase)

/**
 * Gathers what a purchase notification carries.
 */
internal interface PurchaseStateCollector {
    suspend fun collectState(purchase: ReportedPurchase): HealthCheckState2
}

/**
 * Notifies the backend of a purchase; gives its USD amount, or null when it could not tell.
 */
internal interface PurchaseTracker {
    suspend fun notifyPurchase(event: HealthCheckState2): Double?
}
