package com.weldedor.android.xmediator.core.internal

/**
 * One load sequence: the formats in order, the least value ratio to the target, and whether a
 * target value is required.
 */
internal data class AdSequence(
    val chain: List<AdFormat>,
    val minValueRatio: Float,
    val requireTargetValue: Boolean,
)
