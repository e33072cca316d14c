/*
 * Declares the counters kept per session. Each track method takes a session id together with
 * either an impression's ecpm or a close's duration. insertSession and updateSession write a
 * session's row, and the report methods read sums back across sessions.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.segmentation.stats.repository.room.SessionStatsReportEntity

/**
 * Room DAO of the segmentation_session_stats table: one row per session with its counters.
 */
internal interface SessionStatsDao {
    suspend fun trackBannerImpression(sessionId: String, ecpm: Float)

    suspend fun trackInterImpression(sessionId: String, ecpm: Float)

    suspend fun trackRewardedImpression(sessionId: String, ecpm: Float)

    suspend fun trackAppOpenImpression(sessionId: String, ecpm: Float)

    suspend fun trackNativeImpression(sessionId: String, ecpm: Float)

    suspend fun trackInterClose(duration: Long, sessionId: String)

    suspend fun trackRewardedClose(duration: Long, sessionId: String)

    suspend fun trackAppOpenClose(duration: Long, sessionId: String)

    suspend fun insertSession(session: SessionStatsEntity)

    /**
     * This is the only method here that is not suspend, so it blocks its caller.
     * SessionStatsDaoImpl rejects a call made inside a suspending transaction.
     */
    fun updateSession(sessionId: String, activeDuration: Long, totalDuration: Long)

    suspend fun getLifetimeReport(): SessionStatsReportEntity

    suspend fun getReportForSession(sessionId: String): SessionStatsReportEntity

    suspend fun getReportForDateRange(startTime: Long, endTime: Long): SessionStatsReportEntity

    /**
     * In SessionStatsDaoImpl, sessionToExclude is left out and at most maxSize ids come back,
     * newest first.
     */
    suspend fun getLastSessionIds(sessionToExclude: String, maxSize: Int): List<String>
}
