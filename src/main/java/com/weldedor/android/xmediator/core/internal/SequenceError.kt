package com.weldedor.android.xmediator.core.internal

/**
 * Why an IAF sequence gave no next step: every format was used, the format at index has no cache,
 * or its cache held no ready ad.
 */
internal sealed class SequenceError {
    object Empty : SequenceError()

    data class MissingCache(val index: Int) : SequenceError()

    data class EmptyCache(val index: Int) : SequenceError()

    // The text of each error.
    final override fun toString(): String = when (this) {
        Empty -> "Empty sequence"
        is EmptyCache -> "Empty cache at index $index"
        is MissingCache -> "Missing cache at index $index"
    }
}
