/*
 * Serves fullscreen ad requests for one placement. Each request registers a load observer on every
 * adapter cache, starts request metrics and launches a fetch coroutine, while the suspended caller
 * waits for the observer's result. Caches and child statuses are copied into a PromiseFactory2,
 * which shares this repository's supervisor scope, dispatchers and callbacks. Config updates
 * restart the placement status.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.core.Either
import com.drabenex.xmediator.core.domain.core.success
import com.drabenex.xmediator.core.utils.wrapCallback
import com.drabenex.xmediator.core.utils.XMediatorToggles
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Fullscreen ad repository that registers an [AdLoadObserver] on every format's cache and hands
 * ad requests to [PromiseFactory2].
 */
internal class IafFullscreenAdRepository(
    internal val placementId: AdFormat,
    internal val placementStatus: AdUnitStatus,
    private val adapters: Map<AdFormat, AdUnitMeta>,
    childrenStatus: Map<AdFormat, AdUnitStatus>,
    internal val items: List<AdSequence>,
    context: CoroutineDispatchers,
    item: ValueBuffer,
    scheduler: ViewabilityConfigService,
    private val callback: AdCallbacks,
) : SegmentationRequestHandler {
    internal val logTag = placementId.toString() + "(IAFFullscreenAdRepositoryService)"
    /**
     * SupervisorJob keeps one failing child coroutine from cancelling the others. The unconfined
     * dispatcher runs each launch in the caller's thread until it first suspends.
     */
    private val scope = CoroutineScope(SupervisorJob() + context.unconfinedDispatcher.value)
    /**
     * The maps are copied into insertion-ordered LinkedHashMaps for the factory. Every adapter
     * value is cast to AdCache, which throws if one is not.
     */
    internal val service = PromiseFactory2(
        placementId,
        LinkedHashMap(adapters.mapValues { it.value as AdCache }),
        LinkedHashMap(childrenStatus),
        scope,
        item,
        scheduler,
        context,
        callback
    )

    private val adAvoidance = RuleSelector { XMediatorToggles.isIAFForceRequireTargetValueEnabled }

    /**
     * Restarts this format's filler with its settings.
     */
    override suspend fun handleConfig(config: EventSource) {
        LazyLogger.debug(logTag) {
            "#start"
        }

        placementStatus.restartWith(config)
    }

    override suspend fun handleLog(log: AdLoadData): Either<Any, BannerResultCallback> {
        LazyLogger.debug(logTag) {
            "#getAd $log"
        }

        return wrapCallback { continuation ->
            val adCacheObservedState = callback.newRequestMetrics()
            // The observer's callback resumes the waiting caller with success(result).
            val loadObserver = AdLoadObserver(this, adapters, adCacheObservedState) { result ->
                continuation.resume(success(result))
            }
            // Once the observer reports finished, the remaining caches are not registered.
            for (adapter in adapters.values) {
                if (!loadObserver.finished.get()) {
                    (adapter as AdCache).registerObserver(loadObserver)
                }
            }

            // Metrics start after the observers are registered and before the fetch is launched,
            // so every registered observer is in place before the fetch runs.
            adCacheObservedState.start()
            scope.launch {
                FetchRequestCoroutine(this@IafFullscreenAdRepository, log)
            }
        }
    }

    override suspend fun handleKey(key: String) {
        LazyLogger.debug(logTag) {
            "#onClose $key"
        }
    }
}
