package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.core.Either
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext

/**
 * The ad repository of one ad format without load sequences: its filler keeps the format's cache
 * filled, and an ad request takes the best cached ad (waiting for one), freeing its placement for a
 * new load.
 */
internal class AdRepository(
    dispatchers: CoroutineDispatchers,
    internal val adConfig: AdUnitMeta,
    private val adController: AdUnitStatus,
    internal val eventHandler: PromiseFactory,
    private val adRequest: AdFormat,
    internal val adMetrics: AdCallbacks
) : SegmentationRequestHandler {

    internal val logTag: String = "${adRequest.toString()}(adRepository)"

    private companion object {
        fun describeClose(adKey: String): String = "#onClose $adKey"
    }
    internal val scope = CoroutineScope(SupervisorJob() + dispatchers.unconfinedDispatcher.value)

    override suspend fun handleKey(adKey: String) {
        // The key is logged as a close, then enqueued on the controller.
        LazyLogger.debug(logTag) { describeClose(adKey) }
        adController.enqueueTask(adKey)
    }

    override suspend fun handleConfig(
        newAdConfig: EventSource,
    ) {
        // Replaces the controller's config.
        adController.restartWith(newAdConfig)
    }

    override suspend fun handleLog(logData: AdLoadData): Either<Any, BannerResultCallback> {
        // Runs on Dispatchers.IO directly, not on the injected dispatchers.
        return withContext(Dispatchers.IO) { GetAdCoroutine(this@AdRepository, logData)() }
    }

    /**
     * The placement asked for may load (a lazy one is enabled) and the cache is filled.
     */
    suspend fun requestAd(data: AdLoadData) {
        adController.enqueueTask(data.placement)
    }

    /**
     * A request took this cached ad.
     */
    suspend fun onCandidate(candidate: AdCandidate) {
        loadCachedCandidate(this, candidate)
    }

    suspend fun closeAd(placementId: String) {
        handleKey(placementId)
    }
}
