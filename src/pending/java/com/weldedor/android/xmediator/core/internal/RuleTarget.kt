package com.weldedor.android.xmediator.core.internal

/**
 * Both sets are nullable, so an absent set is distinct from an empty one.
 */
internal data class RuleTarget(
    val adTypes: Set<AdType>?,
    val adSpaces: Set<String>?,
)
