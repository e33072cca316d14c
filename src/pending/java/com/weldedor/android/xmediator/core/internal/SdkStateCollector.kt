package com.weldedor.android.xmediator.core.internal

internal class SdkStateCollector(
    private val sdkStateSource: SdkStateSource,
    private val userPropertiesSource: UserPropertiesSource,
    private val userStateSource: UserStateSource,
    private val userStateSource2: UserStateSource2,
    private val sdkEventFactory: SdkEventFactory,
    private val eventSink: EventSink
) {

    /**
     * Each call builds a new snapshot from the current sources; a null newPurchase leaves purchase
     * null.
     */
    suspend fun collectState(newPurchase: ReportedPurchase?) =
        HealthCheckState(
            purchase = newPurchase,
            sdkConfiguration = sdkStateSource.currentSession.sdkConfiguration,
            adRepository = getAdRepositoryConfig(CoreState.context).adRepository,
            adRepositoryConfig = getAdRepositoryConfig(CoreState.context).adRepositoryConfig,
            userPropertiesStorage = userPropertiesSource,
            deviceInfo = userStateSource.collect(),
            userProperties = userStateSource2.userProperties.get(),
            consentData = eventSink.getConsentData(),
            sdkEventsStorage = sdkEventFactory.getCustomEvents(SdkEventType.SDK_EVENT),
            plugins = CoreState.xMediatorPlugins
        )
}
