package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.api.entities.CustomProperties
import com.drabenex.xmediator.core.api.entities.HttpError
import com.drabenex.xmediator.core.domain.core.Either
import com.drabenex.xmediator.core.domain.core.error
import com.drabenex.xmediator.core.domain.core.isSuccess
import com.drabenex.xmediator.core.domain.core.success
import com.drabenex.xmediator.core.domain.core.value
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType
import com.drabenex.xmediator.core.utils.XMediatorToggles
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.weldedor.android.xmediator.core.debuggingsuite.eventviewer.domain.ViewerEvent

import kotlinx.coroutines.withContext

import unnamed.EmptyEntries

internal class WaterfallResolver(
    private val placementId: String,
    private val adConfig: AdRequestFactory,
    private val waterfallBuilder: AdSelector,
    private val dispatchers: CoroutineDispatchers,
    private val analyticsTracker: AdContext,
    private val repository: AdRequestLoader,
    private val sessionId: String,
    private val resultNotifier: EventReporter,
    private val adType: AdType,
    private val requestFactory: WaterfallRequestFactory,
    private val instanceResolver: AdapterLoader
) {
    private var customProperties: CustomProperties = CustomProperties()

    init {
        // With a null useCache the cached factory is never chosen here.
        createLoader(null)
    }

    suspend fun requestWaterfall(
        adFormat: AdLoadRequest,
        adPlacementInfo: PlacementInfo,
        customProperties: CustomProperties
    ): Either<Any, LoadedAd> {
        // Stored on the instance because resolveResult and loadInstance read it later. It must be
        // set before runWaterfall.
        this.customProperties = customProperties

        // The count goes up even when the waterfall request later fails.
        repository.incrementRequestCount(placementId)
        val placementData = repository.getPlacementData(placementId)

        val parentNetwork = adFormat.id

        val waterfallOrError = withContext(dispatchers.ioDispatcher) {
            waterfallBuilder.requestWaterfall(adPlacementInfo, placementData, adFormat)
        }
        return when (waterfallOrError) {
            is Either.Success -> {
                // Loading, resolving and notifying run on the main dispatcher. Only the waterfall
                // request runs on the IO dispatcher.
                withContext(dispatchers.mainDispatcher) {
                    logWaterfallResult(waterfallOrError.value)
                    runWaterfall(waterfallOrError.value)
                }
            }

            is Either.Error -> {
                val failure = waterfallOrError.error
                resultNotifier.sendEvent(
                    resultNotifier.eventViewer,
                    parentNetwork,
                    ViewerEvent.Type.FailedRequest,
                    resultNotifier.payloadFactory.build(error = failure.httpError)
                )
                // The request failure is returned as the error value, not thrown.
                failure.error()
            }
        }
    }

    suspend fun resolveResult(
        result: AdPlacement,
        resolveNextPhase: Phase,
        oldResult: WaterfallInstancesResult
    ): Either<Any, LoadedAd> {
        XMediatorLogger.info(Category.postbidResolver) { "Resolve next phase: ${resolveNextPhase.name}" }

        // The postbid request is sent with empty placement entries, not the ones given to
        // requestWaterfall.
        val placementInfo = PlacementInfo(EmptyEntries, EmptyEntries)
        val placementData = repository.getPlacementData(placementId)

        val either = withContext(dispatchers.ioDispatcher) {
            waterfallBuilder.requestPostbid(placementInfo, placementData, result, resolveNextPhase)
        }
        val postbidWaterfall = either.value
        // A failed call and a successful call that carries no waterfall both take this fallback to
        // the main phase.
        if (!either.isSuccess || postbidWaterfall == null) {
            // Postbid request failed - fall back to the main phase result
            val message = if (either is Either.Error) either.error.httpError.message else null
            XMediatorLogger.warning(Category.postbidResolver) { "Postbid request failed: $message." }
            XMediatorLogger.info(Category.postbidResolver) { "Returning previous waterfall result" }
            // This reports the main-phase result, not a postbid one, because no postbid phase ran.
            resultNotifier.notifyResult(result)
            // Falls back to the main phase's loadable. If there is none, it returns a no-fill
            // built from the main result.
            return oldResult.findLoadable()?.let {
                LoadedAd(it, result).success()
            } ?: NoFillError(result).error()
        }

        val postbidInstances = loadInstance(postbidWaterfall)
        val postbidResult = instanceResolver.resolve(
            placementId,
            adType,
            postbidWaterfall,
            customProperties,
            postbidInstances.instances,
            postbidInstances.extras?.payload
        )

        // A postbid fill wins over any main-phase fill. The main result is then not returned.
        if (postbidResult.isFilled) {
            /**
             * Postbid fill - Notify matched - postbid phase loaded
             */
            XMediatorLogger.info(Category.postbidResolver) { "Postbid fill - Notifying matched - postbid phase loaded" }
            XMediatorLogger.debug(Category.postbidResolver) { "Matched with postbidResult: $postbidResult" }
            resultNotifier.notifyPostbidResult(postbidResult, postbidResult.match)

            return postbidInstances.findLoadable()?.let {
                LoadedAd(it, postbidResult).success()
            } ?: run {
                XMediatorLogger.error(Category.postbidResolver) { "Postbid fill with loadable null" }
                // A fill with no loadable is reported as a cache error, not as a no-fill.
                CacheError(HttpError.Unexpected("Loadable null")).error()
            }
        }

        /**
         * Postbid no-fill
         */
        XMediatorLogger.info(Category.postbidResolver) { "Postbid no-fill" }

        if (result.isFilled) {
            /**
             * Postbid no-fill - Notify matched - main phase loaded
             */
            XMediatorLogger.info(Category.postbidResolver) { "Notifying matched - main phase loaded" }
            XMediatorLogger.debug(Category.postbidResolver) { "Matched with postbidResult: $postbidResult" }
            // This pairs the postbid result with the main phase's match, so it is still counted as
            // matched.
            resultNotifier.notifyPostbidResult(postbidResult, result.match)

            return oldResult.findLoadable()?.let {
                LoadedAd(it, result).success()
            } ?: run {
                XMediatorLogger.error(Category.postbidResolver) { "Postbid no-fill - instance result with loadable null" }
                CacheError(HttpError.Unexpected("Loadable null")).error()
            }
        }

        /**
         * Postbid no-fill - Notify unmatched
         */
        XMediatorLogger.info(Category.postbidResolver) { "Notifying unmatched" }
        XMediatorLogger.debug(Category.postbidResolver) { "Unmatched with postbidResult: $postbidResult" }
        // A null match marks the postbid phase as unmatched.
        resultNotifier.notifyPostbidResult(postbidResult, null)
        return NoFillError(postbidResult).error()
    }

    suspend fun runWaterfall(waterfall: Waterfall3): Either<Any, LoadedAd> {
        val instancesResult = loadInstance(waterfall)
        val result = instanceResolver.resolve(
            placementId,
            adType,
            waterfall,
            customProperties,
            instancesResult.instances,
            instancesResult.extras?.payload
        )

        val nextPhase = waterfall.nextPhase
        // With no next phase, this waterfall's result is final and is notified directly.
        if (nextPhase == null) {
            resultNotifier.notifyResult(result)
            return instancesResult.findLoadable()?.let {
                LoadedAd(it, result).success()
            } ?: NoFillError(result).error()
        }
        // Otherwise the result goes through the next phase, which may replace it.
        return resolveResult(result, nextPhase, instancesResult)
    }

    suspend fun loadInstance(waterfall: Waterfall3): WaterfallInstancesResult {
        val useCache = waterfall.useCache
        // A new loader is made for each waterfall, so each phase picks cached or default loading
        // from its own useCache flag.
        val loaderForRequest = createLoader(useCache)

        val request = WaterfallLoadRequest(
            waterfall,
            waterfall.instances,
            placementId,
            adType,
            customProperties,
            waterfall.selectorProps
        )

        val result = loaderForRequest.load(request)

        // Only a matched instance is saved. A no-fill leaves the repository unchanged.
        result.match?.let { resolvedResult ->
            val appInfo = AdInfo2(
                placementId,
                adType.value,
                resolvedResult.instance.id,
                resolvedResult.ecpm,
                kotlin.time.b.f(resolvedResult.latency)
            )
            repository.saveLoadedInstance(appInfo)
        }

        return result
    }

    fun logWaterfallResult(waterfall: Waterfall3) {
        XMediatorLogger.info(Category.waterfallResolver) {
            "(${adType.value}) (lid:${waterfall.lifecycle.id}) ($sessionId) Starting waterfall ${waterfall.id} with ${waterfall.instances.size} instances"
        }
        XMediatorLogger.debug(Category.waterfallResolver) {
            "(${adType.value}) (lid:${waterfall.lifecycle.id}) ($sessionId) Waterfall instances [ ${waterfall.instances.joinToString(", ") { it.name }} ]"
        }
    }

    /**
     * Only useCache == true qualifies for caching. Null and false both use the default factory.
     */
    fun createLoader(useCache: Boolean?): AdSelectorLoader {
        // Placement lists are read from the current config on every call.
        val placementLists = CachingPlacementsReader.read(requestFactory.configProvider.config)

        // Instance caching is used only for listed placements, when requested and enabled
        val factory = when {
            (placementLists.primary + placementLists.secondary).contains(StatsPayloadKey(placementId, false, false)) &&
                useCache == true &&
                XMediatorToggles.isInstanceCachingEnabled() -> {
                requestFactory.cachedSelectorFactory.create(requestFactory.cacheSettings)
            }

            else -> {
                defaultLoadableFactory
            }
        }

        return AdSelectorLoader(
            logger = requestFactory.logger,
            visibilityProvider = requestFactory.visibilityProvider,
            store = requestFactory.store,
            loadableFactory = factory,
            adUnitSizeResolver = requestFactory.adUnitSizeResolver,
            autoReactionObserver = requestFactory.autoReactionObserver
        )
    }
}
