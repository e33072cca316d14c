package com.weldedor.android.xmediator.core.internal

/**
 * One placement the ad repository fills for its ad format: its mode, its priority, whether it
 * loads one ad at a time (showLoading) and is refilled when its ad closes (focusable), since when
 * it is in its mode (busyTime), the last load error, the failed attempts in a row, whether a load
 * is in flight and when the next attempt may start.
 */
internal class CachedPlacement(
    val id: String,
    var mode: PlacementMode,
    val priority: PlacementPriority,
    val showLoading: Boolean,
    val focusable: Boolean,
    var busyTime: Long,
    var lastError: Any?,
) {
    var attempts: Int = 0
    var fillPending: Boolean = false
    var nextAttemptAt: Long = 0L

    override fun toString(): String =
        "CachedPlacement(id=$id, mode=$mode, attempts=$attempts, fillPending=$fillPending)"
}

/**
 * LAZY placements wait until something enables them, IDLE ones may load, LOADING ones have a load
 * in flight and FILLED ones (one ad at a time) have their ad in the cache until it closes.
 */
internal enum class PlacementMode {
    LAZY,
    IDLE,
    LOADING,
    FILLED,
}

/**
 * The order in which placements are picked for a load.
 */
internal enum class PlacementPriority {
    HIGH,
}
