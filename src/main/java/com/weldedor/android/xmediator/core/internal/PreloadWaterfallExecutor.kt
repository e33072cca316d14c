package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.abtests.domain.ABTestService
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.adsimulation.creative.AdSimulationWaterfallRepository

/**
 * Runs the waterfall for preloaded ads (the ad repository's loads).
 */
@Suppress("LongParameterList")
internal class PreloadWaterfallExecutor(
    waterfallService: WaterfallService,
    adSimulationWaterfallRepository: AdSimulationWaterfallRepository,
    dispatchers: CoroutineDispatchers,
    loadedAdsRegistry: LoadedAdRegistry,
    sessionEventsLogger: SessionEventsLogger,
    appDetails: ServiceRepository,
    deviceCollector: ConsentRepository,
    userPropertiesRepository: UserPropertiesManager,
    appStatusProvider: PolicyProvider,
    consentRepository: CmpConsentRepository,
    statsSnapshots: EventFactory,
    adapterFactory: AdapterFactory,
    requestIdentityProvider: RequestIdentityProvider,
    sessionManager: SessionManager,
    behavioralStatsReporter: BehavioralStatsReporter,
    abTestService: ABTestService,
    requestFactory: WaterfallRequestFactory,
    eventsHandlers: (placementId: String, adType: AdType) -> ViewerEventTracker,
) : WaterfallExecutor(
    waterfallService,
    adSimulationWaterfallRepository,
    dispatchers,
    loadedAdsRegistry,
    sessionEventsLogger,
    appDetails,
    deviceCollector,
    userPropertiesRepository,
    appStatusProvider,
    consentRepository,
    statsSnapshots,
    adapterFactory,
    requestIdentityProvider,
    sessionManager,
    behavioralStatsReporter,
    abTestService,
    requestFactory,
    eventsHandlers,
)
