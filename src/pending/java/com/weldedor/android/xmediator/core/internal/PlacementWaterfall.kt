/*
 * Loads an ad for one placement by choosing a waterfall, fetching its bids, running its instances
 * and, when the waterfall names a next phase, running a postbid waterfall and choosing between the
 * two results. loadAndReport is the entry point: it counts the request, selects a waterfall on the
 * default dispatcher and hands it to runWaterfall, or reports a FailedRequest viewer event when
 * selection fails. runWaterfall and resolvePhases both go through fetchPhase, which builds a new
 * PhaseFetcher on every call and records a price sample for each winning bid. customProperties is
 * shared state that loadAndReport sets and the later fetch and run steps read, so it must be
 * called first.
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
import com.drabenex.xmediator.core.utils.XMediatorToggles
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.weldedor.android.xmediator.core.debuggingsuite.eventviewer.domain.ViewerEvent
import kotlinx.coroutines.withContext
import unnamed.Collections2

internal class PlacementWaterfall(
    private val placementId: String,
    private val matcher: WaterfallMatcher?,
    private val config: Finder,
    private val dependencies: CoroutineDispatchers,
    private val reporter: Clock,
    private val cacheStore: CacheStore,
    private val appName: String,
    private val matchHandler: ViewerEventTracker,
    private val adType: AdType,
    private val requestConfig: RequestClientConfig,
    private val instanceRunner: InstanceRunner,
) {
    /**
     * Starts empty and is replaced on each loadAndReport; buildFetchParams and both
     * instanceRunner.run calls read whatever value was stored last.
     */
    private var customProperties: CustomProperties = CustomProperties()

    init {
        // The returned fetcher is discarded, and because null is not true this call never creates
        // a dedicated client.
        buildRequestParams(cached = null)
    }

    suspend fun loadAndReport(
        trigger: AdLifecycle,
        existing: WaterfallSelection?,
        customProperties: CustomProperties,
    ): Either<WaterfallError, LoadedResult> {
        this.customProperties = customProperties
        // The count is incremented before the metrics are read on the next line, so the read
        // happens after this request has been counted.
        cacheStore.incrementRequestCount(placementId)
        val sessionMetrics = cacheStore.sessionMetrics(placementId)
        // This is the trigger's id and is sent below as lifecycleId, while the event's sessionId
        // comes from matchHandler.
        val sessionId = trigger.sessionId
        // Waterfall selection runs on the default dispatcher, and only the selection result leaves
        // this block.
        val result = withContext(dependencies.defaultDispatcher) {
            config.selectNextWaterfall(existing, sessionMetrics, trigger)
        }
        return when (result) {
            is Either.Success -> withContext(dependencies.unconfinedDispatcher) {
                runWaterfall(result.value)
            }

            is Either.Error -> {
                val error = result.error
                // The viewer event carries the inner error, while the return below hands the
                // selection failure back to the caller.
                matchHandler.sendEvent(
                    sessionId = matchHandler.sessionId,
                    lifecycleId = sessionId,
                    type = ViewerEvent.Type.FailedRequest,
                    payload = matchHandler.payloadFactory.build(
                        error = error.error
                    )
                )
                error.error()
            }
        }
    }

    /**
     * cached takes the waterfall's useInstanceCache flag, so each fetch can use a different
     * client; a price sample is recorded only when there is a winning response.
     */
    suspend fun fetchPhase(waterfall: Waterfall): PhaseResponse = buildRequestParams(cached = waterfall.useInstanceCache)
        .fetch(waterfall.buildFetchParams())
        .also { response ->
            response.winningResponse?.let { adResponse ->
                val adInformation = adResponse.information
                cacheStore.recordPriceSample(
                    PriceSample(
                        tagId = placementId,
                        adType = adType.value,
                        instanceId = adInformation.instanceId,
                        ecpm = adResponse.ecpm,
                        latency = adResponse.latency.inWholeMilliseconds
                    )
                )
            }
        }

    /**
     * Reads customProperties when it is called, so it uses the properties from the latest
     * loadAndReport.
     */
    private fun Waterfall.buildFetchParams() = PhaseRequest(
        waterfall = this,
        instances = this.instances,
        placementId = placementId,
        adType = adType,
        customProperties = customProperties,
        context = this.requestContext,
    )

    suspend fun runWaterfall(waterfall: Waterfall): Either<WaterfallError, LoadedResult> {
        val phaseResult = fetchPhase(waterfall)
        // Runs the instances against this phase's responses; networkPartner is null when the fetch
        // had no winner.
        val waterfallRequest = instanceRunner.run(
            tagId = placementId,
            format = adType,
            selection = waterfall,
            customProperties = customProperties,
            waterfallInstanceResponse = phaseResult.instanceResponses,
            networkPartner = phaseResult.winner?.instance
        )
        val nextPhase = waterfall.nextPhase
        // With no next phase, the main request is tracked here and its loadable decides between
        // success and NoFill.
        if (nextPhase == null) {
            matchHandler.track(waterfallRequest)
            return phaseResult.loadable()?.let { loadable ->
                LoadedResult(loadable, waterfallRequest).success()
            } ?: NoFill(waterfallRequest).error()
        }
        // When a next phase exists, tracking of the main request is left to resolvePhases.
        return resolvePhases(
            request = waterfallRequest,
            phase = nextPhase,
            phaseResult = phaseResult
        )
    }

    suspend fun resolvePhases(
        request: WaterfallRequest,
        phase: NextPhase,
        phaseResult: PhaseResponse,
    ): Either<WaterfallError, LoadedResult> {
        XMediatorLogger.info(Category.waterfallPhases) { describePhaseResolution(phase) }
        // The postbid selection is always given two empty collections, unlike loadAndReport, which
        // passes the caller's existing selection.
        val selection = WaterfallSelection(Collections2.empty, Collections2.empty)
        val sessionMetrics = cacheStore.sessionMetrics(placementId)

        val postbidResult = withContext(dependencies.defaultDispatcher) {
            config.selectPostbidWaterfall(selection, sessionMetrics, request, phase)
        }

        val postbidWaterfall = postbidResult.value

        // A failed selection, or a successful one with a null waterfall, falls back to the main
        // phase's result exactly as if there were no next phase.
        if (!postbidResult.isSuccess || postbidWaterfall == null) {
            // The message is null when selection succeeded with a null waterfall, so the warning
            // then reads "null".
            val message = if (postbidResult is Either.Error) postbidResult.error.error.message else null
            XMediatorLogger.warning(Category.waterfallPhases) { describePostbidFailure(message) }
            XMediatorLogger.info(Category.waterfallPhases) { describeReturnedPrevious() }
            matchHandler.track(request)
            return phaseResult.loadable()?.let { loadable ->
                LoadedResult(loadable, request).success()
            } ?: NoFill(request).error()
        }

        // The postbid waterfall is fetched and run the same way as the main one, with its own
        // cache flag.
        val postbidResponse = fetchPhase(postbidWaterfall)
        val postbidWaterfallRequest = instanceRunner.run(
            tagId = placementId,
            format = adType,
            selection = postbidWaterfall,
            customProperties = customProperties,
            waterfallInstanceResponse = postbidResponse.instanceResponses,
            networkPartner = postbidResponse.winner?.instance
        )

        // There are three outcomes: the postbid matches and its loadable is used; only the main
        // phase matched and its loadable is used; or neither matched and the result is NoFill.
        return when {
            postbidWaterfallRequest.isMatch -> {
                XMediatorLogger.info(Category.waterfallPhases) { describePostbidNotifying() }
                XMediatorLogger.debug(Category.waterfallPhases) { describePostbidMatch(postbidWaterfallRequest) }
                // The postbid request is tracked with its own matched response.
                matchHandler.trackRequest(postbidWaterfallRequest, postbidWaterfallRequest.matchedResponse)
                postbidResponse.loadable()?.let { loadable ->
                    LoadedResult(loadable, postbidWaterfallRequest).success()
                } ?: run {
                    XMediatorLogger.error(Category.waterfallPhases) { describePostbidNullLoadable() }
                    // A match without a loadable is reported as an unexpected request failure
                    // rather than as a no-fill.
                    RequestFailure(HttpError.Unexpected("Loadable null")).error()
                }
            }

            else -> {
                XMediatorLogger.info(Category.waterfallPhases) { describePostbidNoFill() }
                if (request.isMatch) {
                    XMediatorLogger.info(Category.waterfallPhases) { describeMainPhaseLoaded() }
                    XMediatorLogger.debug(Category.waterfallPhases) { describeMainPhaseLog(postbidWaterfallRequest) }
                    // The postbid request is tracked with the main request's matched response, but
                    // the result below is built from the main request and main phase loadable.
                    matchHandler.trackRequest(postbidWaterfallRequest, request.matchedResponse)
                    phaseResult.loadable()?.let { loadable ->
                        LoadedResult(loadable, request).success()
                    } ?: run {
                        XMediatorLogger.error(Category.waterfallPhases) { describePostbidNoFillNull() }
                        RequestFailure(HttpError.Unexpected("Loadable null")).error()
                    }
                } else {
                    XMediatorLogger.info(Category.waterfallPhases) { describeUnmatchedNotify() }
                    XMediatorLogger.debug(Category.waterfallPhases) { describeUnmatched(postbidWaterfallRequest) }
                    // Neither phase matched, so the postbid request is tracked with no matched
                    // response, and it is the request carried in the NoFill.
                    matchHandler.trackRequest(postbidWaterfallRequest, null)
                    NoFill(postbidWaterfallRequest).error()
                }
            }
        }
    }

    /**
     * Parses the caching policy from the current config on every call, so config changes apply to
     * the next fetch.
     */
    fun buildRequestParams(cached: Boolean?): PhaseFetcher {
        val pool = requestConfig
        val placements = CachingPolicyParser.parse(pool.configRepository.config)
        // A dedicated client is only used for placements listed for instance caching
        val client = if (
            (placements.secondaryPlacements + placements.primaryPlacements)
                .contains(CachedPlacement(placementId, false, false)) &&
            cached == true &&
            XMediatorToggles.isInstanceCachingEnabled
        ) {
            // A new client is created from the factory on each call that qualifies.
            pool.clientFactory.create(pool.clientConfig)
        } else {
            // Every other case, including cached false or null, uses the shared default fetch
            // client.
            ServiceLocator.defaultFetchClient
        }
        return PhaseFetcher(
            networkSDKVersions = pool.networkSDKVersions,
            multithreadScope = pool.multithreadScope,
            context = pool.context,
            client = client,
            pemConfiguration = pool.pemConfiguration,
            screenMetrics = pool.screenMetrics,
        )
    }

    /**
     * Logs a start line at info level and the instance list at debug level, for example "(fmt)
     * (lid:7) (App) Starting waterfall W1 with 2 instances".
     */
    fun logWaterfall(waterfall: Waterfall) {
        XMediatorLogger.info(Category.waterfall) { describeWaterfallStart(this, waterfall) }
        XMediatorLogger.debug(Category.waterfall) { describeWaterfallInstances(this, waterfall) }
    }

    private companion object {
        fun describePhaseResolution(phase: NextPhase): String {
            return "Resolve next phase: ${phase.name}"
        }

        fun describeReturnedPrevious(): String {
            return "Returning previous waterfall result"
        }

        fun describeUnmatched(
            request: WaterfallRequest,
        ) = "Unmatched with postbidResult: $request"

        fun describePostbidMatch(
            postbidWaterfallRequest: WaterfallRequest,
        ) = "Matched with postbidResult: $postbidWaterfallRequest"

        fun describePostbidNotifying() = "Postbid fill - Notifying matched - postbid phase loaded"

        fun describePostbidNullLoadable() = "Postbid fill with loadable null"

        fun describePostbidNoFill() = "Postbid no-fill"

        fun describePostbidNoFillNull() = "Postbid no-fill - instance result with loadable null"

        fun describeMainPhaseLoaded() = "Notifying matched - main phase loaded"

        fun describeMainPhaseLog(request: WaterfallRequest) =
            "Matched with postbidResult: $request"

        fun describePostbidFailure(message: String?) = "Postbid request failed: $message."

        fun describeUnmatchedNotify() = "Notifying unmatched"

        fun describeInstance(instance: WaterfallInstance): CharSequence = instance.name

        /**
         * Instance names are joined with ", ", so instances A and B appear as "[ A, B ]".
         */
        fun describeWaterfallInstances(placementWaterfall: PlacementWaterfall, waterfall: Waterfall) =
            "(${placementWaterfall.adType.value}) (lid:${waterfall.lifecycle.id}) (${placementWaterfall.appName}) " +
                "Waterfall instances [ ${waterfall.instances.joinToString(separator = ", ") { describeInstance(it) }} ]"

        fun describeWaterfallStart(placementWaterfall: PlacementWaterfall, waterfall: Waterfall) =
            "(${placementWaterfall.adType.value}) (lid:${waterfall.lifecycle.id}) (${placementWaterfall.appName}) " +
                "Starting waterfall ${waterfall.id} with ${waterfall.instances.size} instances"
    }
}
