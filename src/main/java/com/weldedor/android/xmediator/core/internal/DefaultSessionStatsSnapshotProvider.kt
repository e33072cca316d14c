package com.weldedor.android.xmediator.core.internal

import android.os.SystemClock

/**
 * [SessionStatsSnapshotProvider] over the session stats tracker. The SDK's timings are measured
 * from its creation (at init): uptime on the elapsed-realtime clock, active time on the clock that
 * stops in deep sleep.
 */
internal class DefaultSessionStatsSnapshotProvider(
    private val sessionStatsTracker: SessionStatsTracker,
) : SessionStatsSnapshotProvider {
    private val createdAt = SystemClock.elapsedRealtime()
    private val createdAtAwake = SystemClock.uptimeMillis()

    override fun current() = SessionTiming(
        SystemClock.elapsedRealtime() - createdAt,
        SystemClock.uptimeMillis() - createdAtAwake,
    )
}
