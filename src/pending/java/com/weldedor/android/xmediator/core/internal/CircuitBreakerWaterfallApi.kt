package com.weldedor.android.xmediator.core.internal

/**
 * The waterfall API behind the circuit breaker: calls [WaterfallApi] while the breaker allows,
 * maps the JSON response and feeds the network stats.
 */
internal class CircuitBreakerWaterfallApi(
    private val waterfallApi: WaterfallApi,
    private val stateTracker: CircuitBreakerStateTracker,
    private val responseMapper: JsonResponseMapper,
    private val networkStatsCollector: NetworkStatsCollector,
)
