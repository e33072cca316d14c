/*
 * Passes each tracking call and each report query straight to the session stats repository and
 * returns what it returns. The scope, task queue, runner, session manager, stats cache and
 * dispatchers are kept by the constructor, but none of the methods below uses them.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.segmentation.stats.SessionStatsReport
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType
import kotlinx.coroutines.CoroutineScope

/**
 * [SessionStatsTracker] while session stats are on: records and reads through the session stats
 * repository.
 */
internal class DefaultSessionStatsTracker(
    private val scope: CoroutineScope,
    private val taskQueue: SerialTaskQueue,
    private val taskRunner: ScopedTaskRunner,
    private val sessionManager: SessionManager,
    private val sessionStatsLocalDataSource: SessionStatsRepository,
    private val sessionStatsCache: SessionStatsCache,
    private val dispatchers: CoroutineDispatchers,
) : SessionStatsTracker {
    override suspend fun trackImpression(session: SessionEvent, adType: AdType, ecpm: Float) =
        sessionStatsLocalDataSource.trackImpression(session, adType, ecpm)

    override suspend fun trackClose(session: SessionEvent, adType: AdType, duration: Long) =
        sessionStatsLocalDataSource.trackClose(session, adType, duration)

    override suspend fun insertSession(session: SessionEvent) = sessionStatsLocalDataSource.insertSession(session)

    /**
     * The only override that does not suspend, so the repository is called directly from the
     * caller's thread.
     */
    override fun updateSession(session: SessionEvent) = sessionStatsLocalDataSource.updateSession(session)

    override suspend fun getLifetimeReport(): SessionStatsReport? = sessionStatsLocalDataSource.getLifetimeReport()

    override suspend fun getReportForSession(sessionId: String): SessionStatsReport? =
        sessionStatsLocalDataSource.getReportForSession(sessionId)

    override suspend fun getReportForDateRange(startTime: Long, endTime: Long): SessionStatsReport? =
        sessionStatsLocalDataSource.getReportForDateRange(startTime, endTime)

    /**
     * The excluded id and the size cap go through unchanged, and a null from the repository is
     * returned as it is.
     */
    override suspend fun getLastSessionIds(sessionToExclude: String, maxSize: Int): List<String>? =
        sessionStatsLocalDataSource.getLastSessionIds(sessionToExclude, maxSize)
}
