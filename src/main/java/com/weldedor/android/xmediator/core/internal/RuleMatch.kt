package com.weldedor.android.xmediator.core.internal

/**
 * Whether a capping rule applies to an ad (see RuleEvaluator).
 */
internal enum class RuleMatch {
    MATCH,
    NO_MATCH,
}
