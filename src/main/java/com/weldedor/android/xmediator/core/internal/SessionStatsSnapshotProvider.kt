package com.weldedor.android.xmediator.core.internal

/**
 * Snapshots of session stats (see DefaultSessionStatsSnapshotProvider).
 */
internal interface SessionStatsSnapshotProvider
