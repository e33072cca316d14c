/*
 * Answers impression metric requests by turning the request's ad-type, ad-space and time-window
 * filters into MetricsFilter values and querying the session's MetricsRepository. handle checks
 * the filters and builds them, then resolveMetricValue picks the repository query for the
 * requested metric and scales its result. Unsupported metrics and empty filter lists give
 * MetricUnavailable instead of a value.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.utils.logging.XMediatorLogger

internal class ImpressionMetricsReporter(session: SessionOperations) : SuspendHandler {
    /**
     * The session object itself serves as the metrics repository.
     */
    private val metricsRepository: MetricsRepository = session

    override suspend fun handle(request: ImpressionRequest, context: EvaluationContext): Any? {
        val requestFilters = request.filters
        val adTypesFromRequest = requestFilters?.adTypes
        val adSpacesFromRequest = requestFilters?.adSpaces

        // A null list means no filter of that kind. An empty list would match nothing, so the
        // request is answered as unavailable before any query runs.
        if (adTypesFromRequest?.isEmpty() == true || adSpacesFromRequest?.isEmpty() == true) {
            XMediatorLogger.warning(MetricsLog.TAG) {
                "Impression Metrics received empty adTypes or adSpaces"
            }
            return MetricUnavailable
        }

        // Filters are added in a fixed order: ad types, then ad spaces, then the window.
        val filters = LinkedHashSet<MetricsFilter>()

        adTypesFromRequest?.toSet()?.let(::AdTypesFilter)?.let(filters::add)
        adSpacesFromRequest?.toSet()?.let(::AdSpacesFilter)?.let(filters::add)

        // A rolling window covers the last duration up to now. With now at 100000 ms and a 60 s
        // window, since is 40000 and until is 100000.
        when (request.window) {
            SessionWindow -> SessionFilter(of = context.sessionId)
            is RollingWindow ->
                RollingWindowFilter(
                    since = context.now.time - request.window.duration.inWholeMilliseconds,
                    until = context.now.time,
                )
            // NoWindow adds no time restriction.
            NoWindow -> null
        }?.let(filters::add)

        // The result is logged and then returned unchanged.
        return resolveMetricValue(request, filters).also {
            XMediatorLogger.info(MetricsLog.TAG) {
                "Impression Metrics returned $it for ${request.metric}"
            }
        }
    }

    suspend fun resolveMetricValue(
        request: ImpressionRequest,
        filters: LinkedHashSet<MetricsFilter>,
    ): MetricResult =
        when (request.metric) {
            // These metric types have no repository query here and always report unavailable.
            XMediatorMetricTypes.unityNetwork,
            XMediatorMetricTypes.prebidVersion,
            XMediatorMetricTypes.networkVersion,
            XMediatorMetricTypes.adapterVersion,
            XMediatorMetricTypes.firstInternalError,
            XMediatorMetricTypes.lastInternalError,
            XMediatorMetricTypes.firstInternalMessage,
            XMediatorMetricTypes.lastInternalMessage,
            XMediatorMetricTypes.lastInternalErrorTimestamp,
            -> {
                XMediatorLogger.warning(MetricsLog.TAG) {
                    "Impression Metrics received unhandled ${request.metric}"
                }
                MetricUnavailable
            }

            XMediatorMetricTypes.impressions -> {
                metricsRepository.eventCount(filters)
                    .toInt()
                    .toDouble()
                    .let(::MetricValue)
            }

            // Average latency is divided by 1000, so 2500 becomes 2.5. webViewTimeout below
            // returns the same average without scaling.
            XMediatorMetricTypes.timeout -> {
                metricsRepository.averageLatency(filters)
                    .toDouble()
                    .let { it / 1000.0 }
                    .let(::MetricValue)
            }

            XMediatorMetricTypes.webViewTimeout ->
                metricsRepository.averageLatency(filters)
                    .toDouble()
                    .let(::MetricValue)

            // Total duration is likewise divided by 1000.
            XMediatorMetricTypes.webViewInitializationDuration ->
                metricsRepository.totalDuration(filters)
                    .toLong()
                    .let { it / 1000.0 }
                    .let(::MetricValue)

            XMediatorMetricTypes.firstFetchLatency,
            -> metricsRepository.peakValue(filters).toDouble().let(::MetricValue)

            // Total revenue is divided by 1000 before it is wrapped, so 3000 becomes 3.0.
            XMediatorMetricTypes.estimatedRevenue -> metricsRepository.totalRevenue(filters).toDouble().let { it / 1000 }
                .let(::MetricValue)
        }
}
