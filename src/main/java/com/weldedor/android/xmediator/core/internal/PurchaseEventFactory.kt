package com.weldedor.android.xmediator.core.internal

/**
 * Builds purchase events from the session, app, consent, mediation, user and device data.
 */
internal class PurchaseEventFactory(internal val sessionManager: SessionManager, internal val appDetails: ServiceRepository, internal val consentProvider: ConsentProvider, internal val mediationStateProvider: MediationStateProvider, internal val userDataRepository: UserDataRepository, internal val deviceData: DeviceDataProvider)
