package com.weldedor.android.xmediator.core.internal

import com.weldedor.android.xmediator.core.debuggingsuite.loomit.abtests.domain.ABTestService
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.adsimulation.creative.AdSimulationWaterfallRepository

/**
 * Runs the waterfall for preloaded ads.
 */
internal class PreloadWaterfallExecutor(internal val waterfallService: WaterfallService, internal val adSimulationWaterfallRepository: AdSimulationWaterfallRepository, internal val dispatchers: CoroutineDispatchers, internal val loadedAdsRegistry: LoadedAdRegistry, internal val sessionEventsLogger: SessionEventsLogger, internal val appDetails: ServiceRepository, internal val consentProvider: ConsentProvider, internal val mediationStateProvider: MediationStateProvider, internal val adLoadListener: AdLoadListener, internal val deviceData: DeviceDataProvider, internal val userDataRepository: UserDataRepository, internal val adapterFactory: AdapterFactory, internal val requestIdentityProvider: RequestIdentityProvider, internal val sessionManager: SessionManager, internal val behavioralStatsReporter: BehavioralStatsReporter, internal val abTestService: ABTestService)
