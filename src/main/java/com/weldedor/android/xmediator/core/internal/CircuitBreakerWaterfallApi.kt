/*
 * Wraps another WaterfallApi so that good waterfall responses are saved, and a saved waterfall is
 * served instead when the backend returns a non-success code of 995, or when an I/O failure
 * happens while the breaker lock reads Open. fetchWaterfall holds all of this logic, and
 * fetchNextWaterfall always passes straight to the delegate. The breaker state is read while
 * synchronized on the breaker's lock, so anything that changes that state must hold the same
 * monitor.
 */
package com.weldedor.android.xmediator.core.internal

import java.io.IOException
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Response

/**
 * Repository that caches waterfalls and falls back to them when the backend cannot be used.
 */
internal class CircuitBreakerWaterfallApi(
    private val delegate: WaterfallApi,
    private val pageStore: CircuitBreakerStateTracker,
    private val vp: JsonResponseMapper,
    private val lock: GlobalCircuitBreaker
) : WaterfallApi {

    override suspend fun fetchWaterfall(
        request: WaterfallRequestDTO,
        placementId: String,
        adtype: String
    ): Response<WaterfallResponseDTO> {
        return runCatching {
            delegate.fetchWaterfall(request, placementId, adtype)
        }.fold(
            onSuccess = { callResult ->
                if (callResult.raw().isSuccessful) {
                    try {
                        // A null body skips both the report and the save, but the result is still
                        // returned unchanged.
                        callResult.body()?.also { response ->
                            vp.map(response, AdLifecycle("", 0, SystemClock2(), null))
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
                    return when (callResult.raw().code) {
                        995 -> loadCachedPage(placementId, adtype)
                        else -> callResult
                    }
                }
            },
            onFailure = { error ->
                // Only I/O failures may be answered from the cache.
                if (error !is IOException) throw error
                if (synchronized(lock.lock) { lock.state } == CircuitState.Open) {
                    // Even with the breaker Open, a store miss yields the 999 error result instead
                    // of rethrowing the original IOException.
                    loadCachedPage(placementId, adtype)
                } else {
                    throw error
                }
            }
        )
    }

    override suspend fun fetchNextWaterfall(
        request: WaterfallResultRequestDTO,
        placementId: String,
        adtype: String
    ): Response<WaterfallResponseDTO> = delegate.fetchNextWaterfall(
            waterfallResultRequestDTO = request,
            placementId = placementId,
            adtype = adtype
        )

    private suspend fun loadCachedPage(placementId: String, adtype: String): Response<WaterfallResponseDTO> {
        // The cache is looked up by placement; the ad type only picks the CDN fallback's
        // waterfall.
        val cachedAuction: WaterfallResponseDTO? = pageStore.getWaterfall(placementId, adtype)
        return cachedAuction?.let {
            Response.success(it)
        } ?:
        Response.error(999, "Cache not found".toResponseBody(null))
    }
}
