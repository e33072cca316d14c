package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger

internal class PurchaseMetricsProcessor(
    private val source: DataSource,
) : EventProcessor {
    override suspend fun process(
        request: AdapterRequest,
        context: EvaluationContext,
    ): MetricResult {
        // An empty sku list can match nothing, so NONE is returned early. A null list applies no
        // sku filter at all.
        if (request.matcher?.skus?.isEmpty() == true) {
            XMediatorLogger.warning(Category.metrics) { emptySkuMessage() }
            return MetricResult.NONE
        }
        // Timing picks the query. A rolling window ends now: now=10_000 ms with a 3 s duration
        // queries 7_000 to 10_000.
        val report: CacheSnapshot? = when (request.timing) {
            is RollingWindow -> {
                val now = context.now.time
                val durationMillis = request.timing.duration.inWholeMilliseconds
                val startTime = now - durationMillis
                source.queryRange(startTime, now)
            }
            DeferredTiming -> source.process()
            ImmediateTiming -> source.fetchByKey(context.sessionId)
        }

        // A missing report gives NONE plus a warning, never zero.
        return if (report != null) {
            metricValue(request, report).also {
                XMediatorLogger.info(Category.metrics) { returnedMessage(it, request) }
            }
        } else {
            XMediatorLogger.warning(Category.metrics) { noReportMessage(request, context) }
            MetricResult.NONE
        }
    }

    private fun metricValue(
        request: AdapterRequest,
        report: CacheSnapshot
    ): MetricResult = report.entries
        .filter {
            // When skus is null, every entry is kept.
            request.matcher?.skus == null || it.sku in request.matcher?.skus.orEmpty()
        }.let { purchases ->
            when (request.type) {
                // Counts are summed as Long, so large totals cannot overflow Int.
                AdapterType.COUNT_PURCHASE -> purchases.sumOf { it.count.toLong() }.let { MetricValue(it) }
                AdapterType.AMOUNT_PURCHASE -> purchases.sumOf { it.amount }.let { MetricValue(it) }
                else -> {
                    XMediatorLogger.warning(Category.metrics) { unhandledMessage(request) }
                    MetricResult.NONE
                }
            }
        }

    private fun emptySkuMessage() = "Purchases Metrics received empty sku"

    private fun noReportMessage(request: AdapterRequest, context: EvaluationContext) =
        "Purchases Metrics found no report for window ${request.timing}, context $context"

    private fun returnedMessage(value: MetricResult, request: AdapterRequest) =
        "Purchases Metrics returned $value for metric ${request.type}"

    private fun unhandledMessage(request: AdapterRequest) =
        "Purchases Metrics received unhandled ${request.type}"
}
