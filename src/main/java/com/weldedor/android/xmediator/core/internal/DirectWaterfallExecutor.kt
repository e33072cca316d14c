package com.weldedor.android.xmediator.core.internal

import com.weldedor.android.xmediator.core.debuggingsuite.loomit.abtests.domain.ABTestService
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.adsimulation.creative.AdSimulationWaterfallRepository

/**
 * Runs the waterfall for ads loaded on demand.
 */
internal class DirectWaterfallExecutor(
    private val waterfallService: WaterfallService,
    private val adSimulationWaterfallRepository: AdSimulationWaterfallRepository,
    private val dispatchers: CoroutineDispatchers,
    private val loadedAdsRegistry: LoadedAdRegistry,
    private val sessionEventsLogger: SessionEventsLogger,
    private val appDetails: ServiceRepository,
    private val consentProvider: ConsentProvider,
    private val mediationStateProvider: MediationStateProvider,
    private val adLoadListener: AdLoadListener,
    private val deviceData: DeviceDataProvider,
    private val userDataRepository: UserDataRepository,
    private val adapterFactory: AdapterFactory,
    private val requestIdentityProvider: RequestIdentityProvider,
    private val sessionManager: SessionManager,
    private val behavioralStatsReporter: BehavioralStatsReporter,
    private val abTestService: ABTestService,
)
