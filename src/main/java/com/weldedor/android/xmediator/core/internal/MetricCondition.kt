/*
 * Pairs an AdapterRequest with a Predicate2 as one condition, printed under the shorter label
 * Condition.
 */
package com.weldedor.android.xmediator.core.internal

internal data class MetricCondition(
    val metric: AdapterRequest,
    val predicate: Predicate2,
) {
    override fun toString(): String = "Condition(metric=$metric, predicate=$predicate)"
}
