package com.weldedor.android.xmediator.core.internal

/**
 * Snapshots of session stats (see DefaultSessionStatsSnapshotProvider); the SDK state emitter reads
 * the SDK's timings from it (SessionTimingProvider was its other name).
 */
internal interface SessionStatsSnapshotProvider {
    fun current(): SessionTiming
}

/**
 * The SDK's uptime and its active time (startedAt: the time the device was awake) so far.
 */
internal data class SessionTiming(val uptimeMs: Long, val startedAt: Long)
