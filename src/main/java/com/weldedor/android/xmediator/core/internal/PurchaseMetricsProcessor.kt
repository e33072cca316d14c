package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal class PurchaseMetricsProcessor(
    private val source: PurchasesTracker,
) : EventProcessor {
    override suspend fun process(
        request: AdapterRequest,
        context: EvaluationContext,
    ): NumericCondition {
        // An empty sku list can match nothing, so EmptyCondition is returned early. A null list
        // applies no sku filter at all.
        if (request.matcher?.skus?.isEmpty() == true) {
            XMediatorLogger.warning(Category.metrics) { emptySkuMessage() }
            return EmptyCondition
        }
        // Timing picks the query. A rolling window ends now: now=10_000 ms with a 3 s duration
        // queries 7_000 to 10_000.
        val report: PurchasesStatsReport? = when (request.timing) {
            is RollingWindow -> {
                val now = context.now.time
                // RollingWindow holds the Duration as the JVM carries it: the value shifted left one
                // bit, the low bit set for milliseconds and clear for nanoseconds.
                val durationMillis = request.timing.duration.let {
                    (it shr 1).toDuration(if (it and 1L == 0L) DurationUnit.NANOSECONDS else DurationUnit.MILLISECONDS)
                }.inWholeMilliseconds
                val startTime = now - durationMillis
                source.getReportRange(startTime, now)
            }
            DeferredTiming -> source.getLifetimeReport()
            ImmediateTiming -> source.getSessionReport(context.sessionId)
            else -> null
        }

        // A missing report gives EmptyCondition plus a warning, never zero.
        return if (report != null) {
            metricValue(request, report).also {
                XMediatorLogger.info(Category.metrics) { returnedMessage(it, request) }
            }
        } else {
            XMediatorLogger.warning(Category.metrics) { noReportMessage(request, context) }
            EmptyCondition
        }
    }

    private fun metricValue(
        request: AdapterRequest,
        report: PurchasesStatsReport
    ): NumericCondition = report.stats
        .filter {
            // When skus is null, every entry is kept.
            request.matcher?.skus == null || it.sku in request.matcher?.skus.orEmpty()
        }.let { purchases ->
            when (request.type) {
                // Counts are summed as Long, so large totals cannot overflow Int.
                AdapterType.COUNT_PURCHASE -> purchases.sumOf { it.purchaseCount.toLong() }.let { ValueCondition(it.toDouble()) }
                AdapterType.AMOUNT_PURCHASE -> purchases.sumOf { it.totalAmount ?: 0.0 }.let { ValueCondition(it) }
                else -> {
                    XMediatorLogger.warning(Category.metrics) { unhandledMessage(request) }
                    EmptyCondition
                }
            }
        }

    private fun emptySkuMessage() = "Purchases Metrics received empty sku"

    private fun noReportMessage(request: AdapterRequest, context: EvaluationContext) =
        "Purchases Metrics found no report for window ${request.timing}, context $context"

    private fun returnedMessage(value: NumericCondition, request: AdapterRequest) =
        "Purchases Metrics returned $value for metric ${request.type}"

    private fun unhandledMessage(request: AdapterRequest) =
        "Purchases Metrics received unhandled ${request.type}"
}
