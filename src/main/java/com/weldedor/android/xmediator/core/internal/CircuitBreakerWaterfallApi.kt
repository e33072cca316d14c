package com.weldedor.android.xmediator.core.internal

import retrofit2.Response

/**
 * The waterfall API ServiceLocator builds while the circuit breaker toggle is on: [waterfallApi]
 * with the breaker's state tracker, the response mapper and the network stats collector. Calls go
 * straight to [waterfallApi].
 */
internal class CircuitBreakerWaterfallApi(
    private val waterfallApi: WaterfallApi,
    private val stateTracker: CircuitBreakerStateTracker,
    private val responseMapper: JsonResponseMapper,
    private val networkStatsCollector: NetworkStatsCollector,
) : WaterfallApi {
    override suspend fun fetchWaterfall(
        waterfallRequestDTO: WaterfallRequestDTO,
        placementId: String,
        adtype: String,
    ): Response<WaterfallResponseDTO> = waterfallApi.fetchWaterfall(waterfallRequestDTO, placementId, adtype)

    override suspend fun fetchNextWaterfall(
        waterfallResultRequestDTO: WaterfallResultRequestDTO,
        placementId: String,
        adtype: String,
    ): Response<WaterfallResponseDTO> = waterfallApi.fetchNextWaterfall(waterfallResultRequestDTO, placementId, adtype)
}
