package com.weldedor.android.xmediator.core.internal

import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

/**
 * The waterfall API ServiceLocator builds while the global circuit breaker toggle is on:
 * [waterfallApi] with the breaker's config, the network stats and the static config. Calls go
 * straight to [waterfallApi].
 */
internal class GlobalCircuitBreakerWaterfallApi(
    private val waterfallApi: WaterfallApi,
    private val circuitBreakerConfigRepository: CircuitBreakerConfigRepository,
    private val dispatchers: CoroutineDispatchers,
    private val networkStatsRepository: NetworkStatsRepository,
    private val responseMapper: JsonResponseMapper,
    private val staticConfigRepository: ConfigRepository,
    private val scope: CoroutineScope,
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
