package com.weldedor.android.xmediator.core.internal

/**
 * One metric of a capping condition: what is counted, over which time, and which ads or purchases
 * count (all when there is no matcher).
 */
internal data class AdapterRequest(
    val type: AdapterType,
    val timing: TimeWindow,
    val matcher: MetricMatcher?,
)
