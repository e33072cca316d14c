package com.weldedor.android.xmediator.core.internal

/**
 * One SDK session as the session stats record it: its id, start time and durations so far.
 */
internal data class SessionEvent(
    val id: String,
    val startedAt: Long,
    val activeDuration: Long,
    val totalDuration: Long,
)
