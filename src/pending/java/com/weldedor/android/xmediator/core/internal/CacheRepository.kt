/*
 * Wraps another WaterfallApi so that good waterfall responses are saved, and a saved waterfall is
 * served instead when the backend returns a non-success code of 995, or when an I/O failure
 * happens while the breaker lock reads Open. fetchWaterfall holds all of this logic, and
 * fetchNextWaterfall always passes straight to the delegate. The breaker state is read while
 * synchronized on lock.monitor, so anything that changes that state must hold the same monitor.
 */
package com.weldedor.android.xmediator.core.internal

import java.io.IOException
import unnamed.ApiError
import unnamed.ApiResult

/**
 * Repository that caches waterfalls and falls back to them when the backend cannot be used.
 */
internal class CacheRepository(
    private val delegate: WaterfallApi,
    private val pageStore: WaterfallCircuitBreaker,
    vp: ConfigMetricsReporter,
    private val lock: BreakerLock
) : WaterfallApi {

    override suspend fun fetchWaterfall(
        request: WaterfallRequestDto,
        placementId: String,
        lifecycleId: String
    ): ApiResult<WaterfallResponse?> {
        return runCatching {
            delegate.fetchWaterfall(request, placementId, lifecycleId)
        }.fold(
            onSuccess = { callResult ->
                if (callResult.response.isSuccess) {
                    try {
                        // A null body skips both the report and the save, but the result is still
                        // returned unchanged.
                        callResult.body?.also { response ->
                            ConfigMetricsReporter.report(response, AdLifecycle("", 0, LifecycleListener(), null))
                            pageStore.cache.saveWaterfall(placementId, response)
                        }
                    } catch (e: Exception) {
                        // A failure while caching must not discard the successful response.
                    }
                    callResult
                } else {
                    // This return leaves fetchWaterfall from inside the lambda. Code 995 is
                    // answered from the store, and every other failure code is passed back as
                    // received.
                    return when (callResult.response.code) {
                        995 -> loadCachedPage(placementId, lifecycleId)
                        else -> callResult
                    }
                }
            },
            onFailure = { error ->
                // Only I/O failures may be answered from the cache.
                if (error !is IOException) throw error
                if (synchronized(lock.monitor) { lock.state } == CircuitState.Open) {
                    // Even with the breaker Open, a store miss yields the 999 error result instead
                    // of rethrowing the original IOException.
                    loadCachedPage(placementId, lifecycleId)
                } else {
                    throw error
                }
            }
        )
    }

    override suspend fun fetchNextWaterfall(
        request: WaterfallResultRequestDTO,
        placementId: String,
        lifecycleId: String
    ): ApiResult<WaterfallResponse?> = delegate.fetchNextWaterfall(
            request = request,
            placementId = placementId,
            lifecycleId = lifecycleId
        )

    private suspend fun loadCachedPage(placementId: String, lifecycleId: String): ApiResult<WaterfallResponse?> {
        // The lookup uses both the placement and lifecycle ids, so the same placement can miss
        // under a different lifecycle.
        val cachedAuction: WaterfallResponse? = pageStore.getWaterfall(placementId, lifecycleId)
        return cachedAuction?.let {
            ApiResult.success(it)
        } ?:
        ApiResult.error(999, ApiError.create("Cache not found", null))
    }
}
