package com.weldedor.android.xmediator.core.internal

/**
 * The comparison of a capping condition: the operator and the threshold the metric is compared
 * with.
 */
data class Predicate2(
    @JvmField val operator: ComparisonOperator,
    @JvmField val threshold: Double,
)
