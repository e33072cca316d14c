package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.api.entities.UserProperties

/**
 * A purchase on its way to the backend, with the context its request carries: the session it is
 * sent in, the app details, the test and verbose settings, the device, consent, user properties,
 * the lifetime stats snapshot and the A/B tests (see [PurchaseStateCollector]).
 */
internal class PurchaseRequestContext(
    val purchase: ReportedPurchase?,
    val requestId: String,
    val testMode: Boolean,
    val debugMode: Boolean,
    val appDetails: ServiceRepository,
    val device: Device,
    val userProperties: UserProperties,
    val consent: ConsentData,
    val timeout: GlobalStatsReport,
    val cmpSources: List<ABTest>?,
)

/**
 * Gathers what a purchase notification carries.
 */
internal interface PurchaseStateCollector {
    suspend fun collectState(purchase: ReportedPurchase?): PurchaseRequestContext
}

/**
 * Notifies the backend of a purchase; gives its USD amount, or null when it could not tell.
 */
internal interface PurchaseTracker {
    suspend fun notifyPurchase(event: PurchaseRequestContext): Double?
}
