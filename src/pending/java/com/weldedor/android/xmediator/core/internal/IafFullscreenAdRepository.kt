package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.core.success
import com.drabenex.xmediator.core.utils.wrapCallback
import com.drabenex.xmediator.core.utils.XMediatorToggles
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Fullscreen [AdRepository] that registers an [AdLoadObserver] on every adapter and hands
 * ad requests to [PromiseFactory2].
 */
internal class IafFullscreenAdRepository(
    private val adConfig: AdRepositoryFillerService,
    private val adMetrics: AdMetricsSource,
    private val adapters: LinkedHashMap<String, AdPartnerMeta>,
    loaders: LinkedHashMap<String, AdLoader>,
    private val filters: List<EventRuleLimiter>,
    dispatchers: CoroutineDispatchers,
    valueBuffer: ValueBuffer,
    viewabilityConfigService: ViewabilityConfigService,
    private val callback: AdCallbacks,
) : AdRepository {
    private val logTag = adConfig.toString() + "(IAFFullscreenAdRepositoryService)"
    /**
     * SupervisorJob keeps one failed request coroutine from cancelling the scope and every later
     * request.
     */
    private val scope = CoroutineScope(SupervisorJob() + dispatchers.ioDispatcher.value)
    private val service = PromiseFactory2(
        adConfig,
        adapters,
        loaders,
        scope,
        valueBuffer,
        viewabilityConfigService,
        dispatchers,
        callback
    )

    /**
     * The toggle is passed as a lambda, so it is read whenever the selector evaluates it, not
     * fixed at construction.
     */
    private val adAvoidance = RuleSelector { XMediatorToggles.isIAFForceRequireTargetValueEnabled }

    /**
     * adMetrics must be a DefaultAdMetricsSource, or this throws ClassCastException.
     */
    override suspend fun handleConfig(config: EventSource) {
        AdRepoLog.logDebug(logTag) {
            "#start"
        }

        (adMetrics as DefaultAdMetricsSource).start(config)
    }

    override suspend fun handleLog(adLoadData: AdLoadData): Result<AdEntryService> {
        AdRepoLog.logDebug(logTag) {
            "#getAd $adLoadData"
        }

        // Suspends until the load observer reports, then resumes with success wrapping that
        // result.
        return wrapCallback { continuation ->
            val adCacheObservedState = callback.adCacheObservedState()
            val loadObserver = AdLoadObserver(this, adapters, adCacheObservedState) { result ->
                continuation.resume(success(result))
            }
            for (adapter in adapters.values) {
                // Registration stops once the observer has finished, because an adapter can
                // complete it during this loop.
                if (!loadObserver.finished.get()) {
                    (adapter as AdCache).registerObserver(loadObserver)
                }
            }

            // Observers are registered and state tracking is started before the request is
            // launched, so an early result is not missed.
            adCacheObservedState.start()
            scope.launch {
                service.requestAd(adLoadData)
            }
        }
    }

    override suspend fun handleKey(key: String) {
        AdRepoLog.logDebug(logTag) {
            "#onClose $key"
        }
    }
}
