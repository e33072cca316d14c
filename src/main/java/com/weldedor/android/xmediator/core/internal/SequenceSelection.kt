/*
 * Pairs a sequence iterator with a flag telling whether an earned reward is simulated.
 */
package com.weldedor.android.xmediator.core.internal

internal data class SequenceSelection(
    val iterator: IafSequenceIterator,
    val simulateEarnReward: Boolean,
)
