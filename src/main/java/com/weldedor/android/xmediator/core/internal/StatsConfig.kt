package com.weldedor.android.xmediator.core.internal

/**
 * The init answer's stats settings: how many hours of history are kept, and the most that may be.
 */
internal data class StatsConfig(
    val historyHours: Int,
    val maxHistoryHours: Int,
)
