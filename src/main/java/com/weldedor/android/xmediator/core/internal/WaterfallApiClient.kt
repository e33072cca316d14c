package com.weldedor.android.xmediator.core.internal

import retrofit2.Response

/**
 * Calls the waterfall API, with the response caches and the session. A placement's cached
 * response is served while it is fresh (see CachedResponseRepository), and each successful answer
 * is offered to the cache.
 */
internal class WaterfallApiClient(internal val api: WaterfallApi, internal val responseCache: CachedResponseRepository, internal val requestCache: CachedResponseRepository, internal val sessionManager: SessionManager) {

    suspend fun fetchWaterfall(request: WaterfallRequestDTO, placementId: String, adType: String): Response<WaterfallResponseDTO> {
        responseCache.getResponse(placementId)?.let { return Response.success(it) }
        return api.fetchWaterfall(request, placementId, adType).also { response ->
            response.body()?.takeIf { response.isSuccessful }?.let { responseCache.saveResponse(placementId, it) }
        }
    }

    suspend fun fetchNextWaterfall(request: WaterfallResultRequestDTO, placementId: String, adType: String): Response<WaterfallResponseDTO> =
        api.fetchNextWaterfall(request, placementId, adType)
}
