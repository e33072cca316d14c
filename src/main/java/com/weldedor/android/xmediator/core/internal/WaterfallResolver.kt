/*
 * Turns one ad request into a loaded ad or a failure, spread over one or two waterfall phases.
 * requestWaterfall stores the custom properties and counts the request. It then fetches the
 * waterfall on the unconfined dispatcher and runs it on the main dispatcher. runWaterfall loads
 * the instances through loadInstance, which saves any fill to the repository, and then resolves
 * them. When the waterfall names a next phase, resolveResult fetches a postbid waterfall and
 * chooses between its fill and the main phase's fill. Each path reports through resultNotifier
 * before it returns an Either.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.api.entities.CustomProperties
import com.drabenex.xmediator.core.api.entities.HttpError
import com.drabenex.xmediator.core.domain.core.Either
import com.drabenex.xmediator.core.domain.core.error
import com.drabenex.xmediator.core.domain.core.isSuccess
import com.drabenex.xmediator.core.domain.core.success
import com.drabenex.xmediator.core.domain.core.value
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.weldedor.android.xmediator.core.debuggingsuite.eventviewer.domain.ViewerEvent

import kotlinx.coroutines.withContext

/**
 * Runs one placement's waterfall: requests it, loads its instances in order, resolves the run into
 * its AdPlacement, reports it, and follows a postbid next phase.
 */
internal class WaterfallResolver(
    private val placementId: String,
    private val adConfig: LoadAdRequestFactory,
    private val waterfallBuilder: WaterfallService,
    private val dispatchers: CoroutineDispatchers,
    private val analyticsTracker: AdContext,
    private val repository: AdRequestLoader,
    private val sessionId: String,
    private val resultNotifier: ViewerEventTracker,
    private val adType: AdType,
    private val requestFactory: WaterfallRequestFactory,
    private val instanceResolver: InstanceRunner
) {
    /**
     * Shared state across phases: requestWaterfall sets it, and loadInstance, runWaterfall and
     * resolveResult read it, so calling them before requestWaterfall uses the empty default.
     */
    private var customProperties: CustomProperties = CustomProperties()

    init {
        // The loader made here is not kept; each waterfall phase makes its own.
        createLoader(null)
    }

    /**
     * Returns an Error with a RequestFailure when the waterfall fetch fails; otherwise it returns
     * whatever runWaterfall produces.
     */
    suspend fun requestWaterfall(
        adFormat: AdLifecycle,
        adPlacementInfo: PlacementInfo,
        customProperties: CustomProperties
    ): Either<Any, LoadedAd> {
        // Stored so that a later postbid phase builds its request and loads its instances with the
        // same properties.
        this.customProperties = customProperties

        // The count goes up before the fetch, so a request whose waterfall fetch fails is still
        // counted.
        repository.incrementRequestCount(placementId)
        val placementData = repository.getPlacementData(placementId)

        // Taken before the fetch so the FailedRequest event can name the lifecycle.
        val parentNetwork = adFormat.lifecycleId

        // The request is built inside the unconfined block from the format, the placement info,
        // the properties and the stored placement data.
        val waterfallOrError = withContext(dispatchers.unconfinedDispatcher.value) {
            waterfallBuilder.find(adConfig.buildAdForPlacement(adFormat, adPlacementInfo, customProperties, placementData))
        }
        return when (waterfallOrError) {
            is Either.Success -> {
                // Logging, loading and resolving all run on the main dispatcher; a postbid phase
                // started from here also begins there.
                withContext(dispatchers.mainDispatcher.value) {
                    logWaterfallResult(waterfallOrError.value)
                    runWaterfall(waterfallOrError.value)
                }
            }

            is Either.Error -> {
                // Wraps the fetch error once, so the same httpError goes into the viewer event and
                // the returned failure.
                val failure = RequestFailure(waterfallOrError.error)
                resultNotifier.sendEvent(
                    resultNotifier.sessionId,
                    parentNetwork,
                    ViewerEvent.Type.FailedRequest,
                    resultNotifier.payloadFactory.build(error = failure.httpError)
                )
                failure.error()
            }
        }
    }

    /**
     * The fallback order is as follows. A failed postbid fetch returns the main fill or a no-fill.
     * A postbid fill wins next. If postbid has no fill, the main phase's instance is used if one
     * exists. Otherwise a no-fill is returned with the postbid result.
     */
    suspend fun resolveResult(
        result: AdPlacement,
        resolveNextPhase: Phase,
        oldResult: WaterfallInstancesResult
    ): Either<Any, LoadedAd> {
        XMediatorLogger.info(Category.postbidResolver) { "Resolve next phase: ${resolveNextPhase.name}" }

        // The postbid request carries empty placement lists, and the main phase's AdPlacement and
        // the phase supply its context.
        val placementInfo = PlacementInfo(emptyList(), emptyList())
        val placementData = repository.getPlacementData(placementId)

        val either = withContext(dispatchers.unconfinedDispatcher.value) {
            waterfallBuilder.findNext(adConfig.buildAd(result, resolveNextPhase, placementInfo, customProperties, placementData))
        }
        // Read before the success check, so a Success whose value is null is treated the same as a
        // failed request.
        val postbidWaterfall = either.value
        if (!either.isSuccess || postbidWaterfall == null) {
            // Postbid request failed - fall back to the main phase result
            val message = if (either is Either.Error) either.error.message else null
            XMediatorLogger.warning(Category.postbidResolver) { "Postbid request failed: $message." }
            XMediatorLogger.info(Category.postbidResolver) { "Returning previous waterfall result" }
            // Only the main result is tracked here, without a matched instance, as in a
            // single-phase run.
            resultNotifier.trackRequest(result)
            // A main-phase loadable becomes the ad with the main result; without one, the main
            // result goes into NoFillFailure.
            return oldResult.getSuccessLoadable()?.let {
                LoadedAd(it, result).success()
            } ?: NoFillFailure(result).error()
        }

        // Postbid instances load through a fresh loader, and a postbid fill is saved to the
        // repository just like a main fill.
        val postbidInstances = loadInstance(postbidWaterfall)
        val postbidResult = instanceResolver.resolve(
            placementId,
            adType,
            postbidWaterfall,
            customProperties,
            postbidInstances.internalInstancesResult,
            postbidInstances.instanceSuccessResolutionInfo?.adapterConfiguration
        )

        // A current instance on the postbid resolution counts as a postbid fill, and this check
        // comes before the main phase is looked at.
        if (postbidResult.currentInstance() != null) {
            /**
             * Postbid fill - Notify matched - postbid phase loaded
             */
            XMediatorLogger.info(Category.postbidResolver) { "Postbid fill - Notifying matched - postbid phase loaded" }
            XMediatorLogger.debug(Category.postbidResolver) { "Matched with postbidResult: $postbidResult" }
            // Reported as matched to the postbid instance, paired with the postbid result.
            resultNotifier.trackRequest(postbidResult, postbidResult.currentInstance())

            return postbidInstances.getSuccessLoadable()?.let {
                LoadedAd(it, postbidResult).success()
            } ?: run {
                XMediatorLogger.error(Category.postbidResolver) { "Postbid fill with loadable null" }
                // A fill with no loadable is reported as a request failure, not as a no-fill.
                RequestFailure(HttpError.Unexpected("Loadable null")).error()
            }
        }

        /**
         * Postbid no-fill
         */
        XMediatorLogger.info(Category.postbidResolver) { "Postbid no-fill" }

        // Postbid did not fill, so the main phase's instance, if it has one, supplies the ad.
        if (result.currentInstance() != null) {
            /**
             * Postbid no-fill - Notify matched - main phase loaded
             */
            XMediatorLogger.info(Category.postbidResolver) { "Notifying matched - main phase loaded" }
            XMediatorLogger.debug(Category.postbidResolver) { "Matched with postbidResult: $postbidResult" }
            // The postbid result is reported, matched to the main phase's instance, while the
            // returned ad carries the main result.
            resultNotifier.trackRequest(postbidResult, result.currentInstance())

            return oldResult.getSuccessLoadable()?.let {
                LoadedAd(it, result).success()
            } ?: run {
                XMediatorLogger.error(Category.postbidResolver) { "Postbid no-fill - instance result with loadable null" }
                RequestFailure(HttpError.Unexpected("Loadable null")).error()
            }
        }

        /**
         * Postbid no-fill - Notify unmatched
         */
        XMediatorLogger.info(Category.postbidResolver) { "Notifying unmatched" }
        XMediatorLogger.debug(Category.postbidResolver) { "Unmatched with postbidResult: $postbidResult" }
        // Neither phase filled, so the report has no instance and the postbid result goes into the
        // NoFillFailure.
        resultNotifier.trackRequest(postbidResult, null)
        return NoFillFailure(postbidResult).error()
    }

    /**
     * Loads and resolves one waterfall; a null nextPhase ends the run here, and any other value
     * passes the run to resolveResult.
     */
    suspend fun runWaterfall(waterfall: Waterfall3): Either<Any, LoadedAd> {
        val instancesResult = loadInstance(waterfall)
        val result = instanceResolver.resolve(
            placementId,
            adType,
            waterfall,
            customProperties,
            instancesResult.internalInstancesResult,
            instancesResult.instanceSuccessResolutionInfo?.adapterConfiguration
        )

        // With no next phase, the result is tracked once and either the loadable or a
        // NoFillFailure is returned.
        val nextPhase = waterfall.nextPhase
        if (nextPhase == null) {
            resultNotifier.trackRequest(result)
            return instancesResult.getSuccessLoadable()?.let {
                LoadedAd(it, result).success()
            } ?: NoFillFailure(result).error()
        }
        return resolveResult(result, nextPhase, instancesResult)
    }

    /**
     * Each call builds a new loader and hands it the waterfall, its instances, the placement, the
     * ad type, the properties and the prefetch time budget.
     */
    suspend fun loadInstance(waterfall: Waterfall3): WaterfallInstancesResult {
        val useCache = waterfall.cacheServerBids
        val loaderForRequest = createLoader(useCache)

        val request = WaterfallResolveData(
            waterfall,
            waterfall.instances,
            placementId,
            adType,
            customProperties,
            waterfall.prefetchTimeBudget
        )

        val result = loaderForRequest.load(request)

        // Only a successful instance is recorded, with its instance id, ecpm and latency under the
        // placement and the ad type value.
        result.instanceSuccess?.let { resolvedResult ->
            val filledInstance = FilledInstanceInfo(
                placementId,
                adType.value,
                resolvedResult.config.instanceId,
                resolvedResult.ecpm,
                resolvedResult.latency
            )
            repository.saveLoadedInstance(filledInstance)
        }

        return result
    }

    /**
     * The info line gives the instance count; the debug line lists the instance names in waterfall
     * order.
     */
    fun logWaterfallResult(waterfall: Waterfall3) {
        XMediatorLogger.info(Category.waterfallResolver) {
            "(${adType.value}) (lid:${waterfall.lifecycle.lifecycleId}) ($sessionId) Starting waterfall ${waterfall.id} with ${waterfall.instances.size} instances"
        }
        XMediatorLogger.debug(Category.waterfallResolver) {
            "(${adType.value}) (lid:${waterfall.lifecycle.lifecycleId}) ($sessionId) Waterfall instances [ ${waterfall.instances.joinToString(", ") { it.name }} ]"
        }
    }

    /**
     * The loader of one waterfall (a new one for each phase). Its instances load through the ad
     * format's factory; useCache is not read, so no cached factory is chosen for the ad
     * repository's placements.
     */
    @Suppress("UNUSED_PARAMETER")
    fun createLoader(useCache: Boolean?): AdSelectorLoader {
        return AdSelectorLoader(requestFactory, defaultLoadableFactory)
    }

    /**
     * The ad format's adapter factory; a banner's needs the size its controller asked for.
     */
    private val defaultLoadableFactory: DetectorStarter
        get() = when (adType) {
            // The getter runs on every createLoader call, so each loader gets a new adapter
            // factory.
            AdType.APP_OPEN -> AppOpenLoader()
            // checkNotNull throws IllegalStateException when there is no banner size, and because
            // init calls createLoader, a banner resolver without a size fails as soon as it is
            // constructed.
            AdType.BANNER -> BannerLoader(
                checkNotNull(analyticsTracker.bannerSize) { "Banner size should not be null" }
            )
            AdType.INTERSTITIAL -> InterstitialLoader()
            AdType.REWARDED -> RewardedLoader()
            AdType.NATIVE -> NativeLoader()
        }
}
