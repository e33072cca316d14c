package com.weldedor.android.xmediator.core.internal

/**
 * Builds purchase events from the session, app, consent, mediation, user and device data; the
 * notification state it collects carries the purchase.
 */
internal class PurchaseEventFactory(internal val sessionManager: SessionManager, internal val appDetails: ServiceRepository, internal val consentProvider: ConsentProvider, internal val mediationStateProvider: MediationStateProvider, internal val userDataRepository: UserDataRepository, internal val deviceData: DeviceDataProvider) : PurchaseStateCollector {
    override suspend fun collectState(purchase: ReportedPurchase) = HealthCheckState2(purchase)
}
