package com.weldedor.android.xmediator.core.internal

/**
 * [SessionStatsSnapshotProvider] over the session stats tracker.
 */
internal class DefaultSessionStatsSnapshotProvider(
    private val sessionStatsTracker: SessionStatsTracker,
) : SessionStatsSnapshotProvider
