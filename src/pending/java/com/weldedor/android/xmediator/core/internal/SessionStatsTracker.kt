package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.segmentation.stats.SessionStatsReport
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType

/**
 * Tracks impressions, closes and sessions and reads session stats back (see SessionStatsRepository,
 * DefaultSessionStatsTracker and NoOpSessionStatsTracker).
 */
internal interface SessionStatsTracker {
    suspend fun trackImpression(session: SessionEvent, adType: AdType, ecpm: Float)

    suspend fun trackClose(session: SessionEvent, adType: AdType, duration: Long)

    suspend fun insertSession(session: SessionEvent)

    fun updateSession(session: SessionEvent)

    suspend fun getLifetimeReport(): SessionStatsReport?

    suspend fun getReportForSession(sessionId: String): SessionStatsReport?

    suspend fun getReportForDateRange(startTime: Long, endTime: Long): SessionStatsReport?

    suspend fun getLastSessionIds(sessionToExclude: String, maxSize: Int): List<String>?
}
