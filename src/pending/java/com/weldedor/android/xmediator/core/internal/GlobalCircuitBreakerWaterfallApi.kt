package com.weldedor.android.xmediator.core.internal

import kotlinx.coroutines.CoroutineScope

/**
 * The waterfall API behind the global circuit breaker: its config, the network stats and the static
 * config.
 */
internal class GlobalCircuitBreakerWaterfallApi(
    private val waterfallApi: WaterfallApi,
    private val circuitBreakerConfigRepository: CircuitBreakerConfigRepository,
    private val dispatchers: CoroutineDispatchers,
    private val networkStatsRepository: NetworkStatsRepository,
    private val responseMapper: JsonResponseMapper,
    private val staticConfigRepository: ConfigRepository,
    private val scope: CoroutineScope,
)
