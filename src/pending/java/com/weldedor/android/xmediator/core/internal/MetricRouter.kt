/*
 * Sends each metric to one of four SuspendHandler delegates chosen by its kind, and returns that
 * delegate's Boolean result unchanged. The router keeps no state of its own. Both when blocks are
 * expressions with no else branch, so every MetricKind and period type must be routed before the
 * code compiles.
 */
package com.weldedor.android.xmediator.core.internal

import kotlin.time.DurationUnit

data class MetricRouter(
    private val segmentationSession: SuspendHandler,
    private val impressions: SuspendHandler,
    private val purchases: SuspendHandler,
    private val properties: SuspendHandler,
) : SuspendHandler {
    override suspend fun handle(metric: Metric, caller: EvaluationContext): Boolean =
        when (metric.kind) {
            // Session open and heartbeat kinds always go to segmentationSession, whatever their
            // filter or period.
            MetricKind.SESSION_OPEN,
            MetricKind.SESSION_HEARTBEAT_5S,
            MetricKind.SESSION_HEARTBEAT_10S,
            MetricKind.SESSION_HEARTBEAT_20S,
            -> segmentationSession.handle(metric, caller)

            MetricKind.PROPERTY,
            MetricKind.PROPERTY_LIFECYCLE,
            -> properties.handle(metric, caller)

            MetricKind.IMPRESSION,
            MetricKind.CLICK,
            MetricKind.WATERFALL,
            MetricKind.INSTANCE,
            MetricKind.CONSENT,
            MetricKind.USER_REWARD,
            MetricKind.METRIC_SENT,
            -> {
                // Filtered metrics go to impressions; otherwise the period decides, compared in whole seconds.
                if (metric.filter?.items.isNullOrEmpty()) {
                    // A 90-second rolling window against a 60-second limit goes to
                    // segmentationSession. A 30-second or an exactly 60-second window goes to
                    // impressions.
                    when (val period = metric.period) {
                        AllTimePeriod, SessionPeriod -> segmentationSession
                        is RollingPeriod ->
                            if (period.duration.toLong(DurationUnit.SECONDS) <=
                                caller.rollingWindowLimit.toLong(DurationUnit.SECONDS)
                            ) impressions else segmentationSession
                    }
                } else {
                    impressions
                }.handle(metric, caller)
            }

            MetricKind.REVENUE_IAP,
            MetricKind.REVENUE_IAU,
            -> purchases.handle(metric, caller)
        }
}
