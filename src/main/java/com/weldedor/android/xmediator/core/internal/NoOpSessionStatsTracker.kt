/*
 * Takes the place of a session stats tracker: every track and insert call returns at once without
 * storing anything, and every report or session query returns null.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.segmentation.stats.SessionStatsReport
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType

/**
 * Session stats tracker used while session stats are off: records nothing and has no reports.
 */
internal class NoOpSessionStatsTracker : SessionStatsTracker {
    override suspend fun trackImpression(session: SessionEvent, adType: AdType, ecpm: Float) {}

    override suspend fun trackClose(session: SessionEvent, adType: AdType, duration: Long) {}

    override suspend fun insertSession(session: SessionEvent) {}

    /**
     * Not suspending, unlike the other writes, and it drops the update as well.
     */
    override fun updateSession(session: SessionEvent) {}

    override suspend fun getLifetimeReport(): SessionStatsReport? = null

    override suspend fun getReportForSession(sessionId: String): SessionStatsReport? = null

    override suspend fun getReportForDateRange(startTime: Long, endTime: Long): SessionStatsReport? = null

    /**
     * Null, not an empty list, whatever session or maxSize is passed.
     */
    override suspend fun getLastSessionIds(sessionToExclude: String, maxSize: Int): List<String>? = null
}
