/*
 * Suspending reads of session stats: all time, one session, a time window, or recent session ids
 * that skip one id and stop at a size cap.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.segmentation.stats.SessionStatsReport

/**
 * Reads the session stats back; null means the read failed.
 */
internal interface SessionStatsReporter {
    suspend fun getLifetimeReport(): SessionStatsReport?

    suspend fun getReportForSession(sessionId: String): SessionStatsReport?

    suspend fun getReportForDateRange(startTime: Long, endTime: Long): SessionStatsReport?

    suspend fun getLastSessionIds(sessionToExclude: String, maxSize: Int): List<String>?
}
