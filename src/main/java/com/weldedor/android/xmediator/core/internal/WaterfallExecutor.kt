package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.core.Either
import com.drabenex.xmediator.core.domain.core.error
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType
import com.drabenex.xmediator.core.utils.XMediatorToggles
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.abtests.domain.ABTestService
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.adsimulation.creative.AdSimulationWaterfallRepository

/**
 * Runs a placement's waterfall for one load of an ad context (DirectWaterfallExecutor for loads
 * on demand, PreloadWaterfallExecutor for the ad repository's): refused while the app is disabled;
 * otherwise a new ad lifecycle of the placement, a request built from the sections the init
 * request shares (collected by ConsentStateBuilder from the same sources, with the test and
 * verbose flags the app started with) and the run through a WaterfallResolver, which reports it
 * to the context's events handler, or to a new one of the placement for the ad repository's loads.
 */
@Suppress("LongParameterList")
internal abstract class WaterfallExecutor(
    private val waterfallService: WaterfallService,
    private val adSimulationWaterfallRepository: AdSimulationWaterfallRepository,
    private val dispatchers: CoroutineDispatchers,
    private val loadedAdsRegistry: LoadedAdRegistry,
    private val sessionEventsLogger: SessionEventsLogger,
    private val appDetails: ServiceRepository,
    private val deviceCollector: ConsentRepository,
    private val userPropertiesRepository: UserPropertiesManager,
    private val appStatusProvider: PolicyProvider,
    private val consentRepository: CmpConsentRepository,
    private val statsSnapshots: EventFactory,
    private val adapterFactory: AdapterFactory,
    private val requestIdentityProvider: RequestIdentityProvider,
    private val sessionManager: SessionManager,
    private val behavioralStatsReporter: BehavioralStatsReporter,
    private val abTestService: ABTestService,
    private val requestFactory: WaterfallRequestFactory,
    private val eventsHandlers: (placementId: String, adType: AdType) -> ViewerEventTracker,
) {
    private val placementStats = AdRequestLoader()
    private val lifecycles = AdLifecycleFactory(requestFactory.clock)

    suspend fun execute(context: AdContext, adLoadData: AdLoadData): Either<Any, BannerResultCallback> {
        val placementId = adLoadData.placement
        // The app-wide switch is checked before anything is requested.
        if (XMediatorToggles.isAppDisabled) {
            XMediatorLogger.info(Category.waterfall) { "App disabled, placement_id = $placementId skipping load" }
            return AppDisabledFailure.error()
        }
        val settings = AdConfigDefaults.settings
        val sharedSections = ConsentStateBuilder(
            settings.test,
            settings.verbose,
            appDetails,
            deviceCollector,
            appStatusProvider,
            consentRepository,
            userPropertiesRepository,
            sessionManager,
            statsSnapshots,
            behavioralStatsReporter,
            abTestService,
        )
        val resolver = WaterfallResolver(
            placementId,
            LoadAdRequestFactory(placementId, context.adType, context.bannerSize, sharedSections),
            waterfallService,
            dispatchers,
            context,
            placementStats,
            sessionManager.currentSession.id,
            context.eventsHandler ?: eventsHandlers(placementId, context.adType),
            context.adType,
            requestFactory,
            InstanceRunner(),
        )
        return resolver.requestWaterfall(
            lifecycles.optionsFor(placementId),
            PlacementInfo(emptyList(), emptyList()),
            adLoadData.customProperties,
        )
    }
}
