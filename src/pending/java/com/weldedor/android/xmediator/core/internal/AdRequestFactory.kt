/*
 * Assembles ad requests from per-placement settings fixed at construction and from services
 * queried anew on every call. Each request therefore carries freshly fetched session, device,
 * consent, timestamp and id data. buildAd produces an AdRequest2 tied to a placement and a phase,
 * while buildAdForPlacement produces an AdRequest from request options alone.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.api.Banner
import com.drabenex.xmediator.core.api.entities.CustomProperties
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType
import com.drabenex.xmediator.core.utils.XMediatorToggles
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.abtests.domain.ABTestService

/**
 * Builds API-agnostic AdRequest objects by gathering all data from DI services.
 */
internal class AdRequestFactory(
    private val placementId: String,
    private val adType: AdType,
    private val useCache: Boolean,
    private val forceReload: Boolean,
    private val config: ConfigurationSource,
    private val sessionProvider: ServiceRepository,
    private val adapterPool: ConsentRepository,
    private val userPropertiesHolder: UserPropertiesManager,
    private val reporter: SnapshotProvider,
    private val bannerSize: Banner.Size,
    private val eventSink: CmpConsentRepository,
    private val eventRegistry: EventFactory,
    private val timing: BannerStatsBuilder,
    private val idGenerator: IdGenerator,
    private val networkClient: DiscardedInstancesStore,
    private val clock: AnalyticsHost,
    private val abTestService: ABTestService
) {
    /**
     * Fills in phase, tags, ad space and discarded cache items, which buildAdForPlacement lacks,
     * and leaves out banner size, user profile and debugging data.
     */
    suspend fun buildAd(
        placement: AdPlacement,
        phase: Phase,
        instance: AdInstance2,
        customProperties: CustomProperties,
        extras: Map<String, Any>
    ): AdRequest2 {
        // With instance caching off this is null rather than an empty list; with it on, whatever
        // drainToList returns is logged and sent as discardedCacheItems.
        val cacheItems = if (XMediatorToggles.isInstanceCachingEnabled()) {
            networkClient.queue.drainToList().also {
                CacheWriter2.logDiscardedInstances(it)
            }
        }else null
        // The request id is generated from phase.name here, whereas buildAdForPlacement always
        // passes "m".
        return AdRequest2(
            sessionId = config.currentSession.id,
            useCache = useCache,
            forceReload = forceReload,
            adType = adType,
            adPlacement = placementId,
            commonAdFormat = placement.requestOptions.adUnitId,
            requestOptions = placement.requestOptions,
            mediationParameters = customProperties,
            instance = instance,
            requestParameters = extras,
            sessionProvider = sessionProvider,
            device = adapterPool.collect(),
            userProperties = userPropertiesHolder.userProperties.get(),
            session = eventRegistry.createSnapshot(EventType2.SDK_EVENT),
            consentDetails = eventSink.loadConsent(),
            timestamp = timing.build(),
            requestId = idGenerator.generate(phase.name),
            phase = phase,
            tags = placement,
            discardedCacheItems = cacheItems,
            adSpaceId = placement.adSpaceInfo,
            instanceId = clock.build()
        )
    }

    /**
     * Takes adOptions directly instead of a placement, so commonAdFormat comes from
     * adOptions.adUnitId. The banner size fixed at construction is included whatever the ad type.
     */
    suspend fun buildAdForPlacement(
        adOptions: AdRequestOptions,
        instance: AdInstance2,
        customProperties: CustomProperties,
        extras: Map<String, Any>
    ): AdRequest {
        return AdRequest(
            sessionId = config.currentSession.id,
            useCache = useCache,
            forceReload = forceReload,
            adType = adType,
            adPlacement = placementId,
            commonAdFormat = adOptions.adUnitId,
            requestOptions = adOptions,
            mediationParameters = customProperties,
            instance = instance,
            requestParameters = extras,
            bannerSize = bannerSize,
            sessionProvider = sessionProvider,
            device = adapterPool.collect(),
            userProperties = userPropertiesHolder.userProperties.get(),
            userProfile = reporter.buildSnapshot(),
            consentDetails = eventSink.loadConsent(),
            session = eventRegistry.createSnapshot(EventType2.SDK_EVENT),
            timestamp = timing.build(),
            requestId = idGenerator.generate("m"),
            instanceId = clock.build(),
            debugging = abTestService.getDebugging()
        )
    }
}
