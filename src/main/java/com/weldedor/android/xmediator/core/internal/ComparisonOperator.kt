package com.weldedor.android.xmediator.core.internal

/**
 * How a capping condition compares a metric with its threshold. NumericCondition switches on the
 * ordinal, so the order is LT, LTE, GT, GTE, EQ, NEQ.
 */
enum class ComparisonOperator {
    LT,
    LTE,
    GT,
    GTE,
    EQ,
    NEQ,
}
