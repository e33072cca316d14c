package com.weldedor.android.xmediator.core.internal

/**
 * Where a step stands in its IAF sequence; a one-step sequence is both.
 */
internal enum class SequencePosition {
    First,
    Last,
}
