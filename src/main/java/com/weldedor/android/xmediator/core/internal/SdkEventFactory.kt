package com.weldedor.android.xmediator.core.internal

/**
 * Builds the events the trackers queue on the events batch: each carries its own id, kind and
 * payload, and the session, user properties, consent, session scope, stats snapshot, device and
 * app details current when it is built.
 */
internal class SdkEventFactory(
    private val container: UuidGenerator,
    deviceInfo: SessionManager,
    private val timeSource: UserPropertiesManager,
    idGenerator: CmpConsentRepository,
    private val sdkInfo: BannerStatsBuilder,
    sessionTracker: EventFactory,
    private val eventSender: ConsentRepository,
    private val eventStore: ServiceRepository,
) {
    /**
     * Constructor arguments are kept only as their interface types.
     */
    private val deviceInfo: SessionManager = deviceInfo
    private val idGenerator: CmpConsentRepository = idGenerator
    private val sessionTracker: EventFactory = sessionTracker
    /**
     * Timestamps come from this SystemClock2 created here, not from any constructor argument.
     */
    private val propertiesHolder: Clock = SystemClock2()

    suspend fun createEvent(
        id: String?,
        event: AdEvent,
        payload: AdOpportunityBase
    ): BatchEvent {
        // Every field is gathered at call time, so each event captures the session, consent, stats
        // and device data current when it is built.
        return BatchEvent(
            id = id ?: container.generate(),
            event = event,
            timestamp = propertiesHolder.now(),
            sessionId = deviceInfo.currentSession.id,
            userProperties = timeSource.userProperties.get(),
            consent = idGenerator.fetch(),
            sessionScope = sdkInfo.build(),
            globalStatsReport = sessionTracker.createSnapshot(StatsEventType.SDK_EVENT),
            device = eventSender.collect(),
            appDetails = eventStore,
            payload = payload,
        )
    }
}
