package com.weldedor.android.xmediator.core.internal

/**
 * Gathers what a purchase notification carries from the session, the app details, the device and
 * consent sources, the user properties, the lifetime stats and the init answer's settings and A/B
 * tests.
 */
internal class SdkStateCollector(
    private val sdkStateSource: SessionManager,
    private val userPropertiesSource: ServiceRepository,
    private val userStateSource: ConsentRepository,
    private val userStateSource2: UserPropertiesManager,
    private val sdkEventFactory: EventFactory,
    private val eventSink: CmpConsentRepository
) : PurchaseStateCollector {

    /**
     * Each call builds a new snapshot from the current sources; a null newPurchase leaves purchase
     * null.
     */
    override suspend fun collectState(newPurchase: ReportedPurchase?) =
        PurchaseRequestContext(
            purchase = newPurchase,
            requestId = sdkStateSource.currentSession.id,
            testMode = AdConfigDefaults.settings.test,
            debugMode = AdConfigDefaults.settings.verbose,
            appDetails = userPropertiesSource,
            device = userStateSource.collect(),
            userProperties = userStateSource2.userProperties.get(),
            consent = eventSink.fetch(),
            timeout = sdkEventFactory.createSnapshot(StatsEventType.SDK_EVENT),
            cmpSources = AdConfigDefaults.abTests as List<ABTest>?
        )
}
