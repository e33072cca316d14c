/*
 * Persists and reads per-session ad statistics by forwarding each call to the injected
 * SessionStatsDao. Writers record impressions (with eCPM) and closes (with a duration) under the
 * session's id, and insert or update the session row's durations. Readers turn DAO query results
 * into SessionStatsReport values or session-id lists. Every method catches any Exception from the
 * DAO, logs it under SessionStatsLog.TAG and carries on, so callers never see a DAO failure.
 * Writers just drop the failed write, and readers return null.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.segmentation.stats.SessionStatsReport
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger

/** Implementation of [SessionRepository] and [SessionStatsTracker] that delegates to [SessionStatsDao]. */
internal class SessionStatsRepositoryImpl(
    private val dao: SessionStatsDao
) : SessionRepository,
    SessionStatsTracker {
    /**
     * Picks the DAO update for the ad type and passes eCPM first, then the session id. For
     * example, BANNER with eCPM 1.5 calls updateBannerImpression(1.5, sessionId). All five listed
     * ad types have their own impression update.
     */
    override suspend fun trackImpression(
        session: SessionData,
        adType: AdType,
        eCPM: Float
    ) {
        try {
            when (adType) {
                AdType.BANNER -> dao.updateBannerImpression(eCPM, session.sessionId)
                AdType.INTERSTITIAL -> dao.updateInterstitialImpression(eCPM, session.sessionId)
                AdType.APP_OPEN -> dao.updateAppOpenImpression(eCPM, session.sessionId)
                AdType.REWARDED -> dao.updateRewardedImpression(eCPM, session.sessionId)
                AdType.NATIVE -> dao.updateNativeImpression(eCPM, session.sessionId)
            }
        } catch (e: Exception) {
            XMediatorLogger.warning(SessionStatsLog.TAG) { impressionErrorMessage(adType, e) }
        }
    }

    /**
     * Only INTERSTITIAL, APP_OPEN and REWARDED have close updates. Any other type, such as BANNER
     * or NATIVE, makes no DAO call and is only logged, for example "Attempted to track close for
     * ad type NATIVE".
     */
    override suspend fun trackClose(
        session: SessionData,
        adType: AdType,
        sessionDuration: Long,
    ) {
        try {
            when (adType) {
                AdType.INTERSTITIAL -> dao.updateInterstitialClose(sessionDuration, session.sessionId)
                AdType.APP_OPEN -> dao.updateAppOpenClose(sessionDuration, session.sessionId)
                AdType.REWARDED -> dao.updateRewardedClose(sessionDuration, session.sessionId)
                else -> XMediatorLogger.warning(SessionStatsLog.TAG) { closeMessage(adType) }
            }
        } catch (e: Exception) {
            XMediatorLogger.warning(SessionStatsLog.TAG) { closeErrorMessage(adType, e) }
        }
    }

    /**
     * Overwrites the active and total durations of the row keyed by the session id. Unlike the
     * other members, it is neither suspend nor an override.
     */
    fun updateSession(session: SessionData) {
        try {
            dao.updateSession(
                sessionId = session.sessionId,
                activeDuration = session.activeDuration,
                totalDuration = session.totalDuration
            )
        } catch (e: Exception) {
            XMediatorLogger.warning(SessionStatsLog.TAG) { updateSessionErrorMessage(e) }
        }
    }

    /**
     * Builds a new entity from the session's id, start time and current durations. A failure here
     * is logged at error level, while every other failure in this class is logged as a warning.
     */
    override suspend fun insertSession(session: SessionData) {
        try {
            dao.insert(
                SessionStatsEntity(
                    sessionId = session.sessionId,
                    startedAt = session.startedAt,
                    activeDuration = session.activeDuration,
                    totalDuration = session.totalDuration
                )
            )
        } catch (e: Exception) {
            XMediatorLogger.error(SessionStatsLog.TAG) { addSessionErrorMessage(e) }
        }
    }

    /**
     * A failure returns null, and the logged message includes only startDate, not endDate.
     */
    override suspend fun getReportForDateRange(
        startDate: Long,
        endDate: Long
    ): SessionStatsReport? =
        try {
            dao.getReportForDateRange(startDate, endDate).toSessionStatsReport()
        } catch (e: Exception) {
            XMediatorLogger.warning(SessionStatsLog.TAG) { reportDateErrorMessage(startDate, e) }
            null
        }

    /**
     * Passes the caller's limit to the DAO as top, and excludedSessionId as excluded. A failure
     * yields null rather than an empty list.
     */
    override suspend fun getLastSessionIds(
        excludedSessionId: String,
        limit: Int
    ): List<String>? =
        try {
            dao.getLastSessionIds(
                excluded = excludedSessionId,
                top = limit
            )
        } catch (e: Exception) {
            XMediatorLogger.warning(SessionStatsLog.TAG) { lastSessionIdsErrorMessage(e) }
            null
        }

    /**
     * Reads the report for the single session whose id is given; returns null if the query or
     * conversion throws.
     */
    override suspend fun getSessionReport(id: String): SessionStatsReport? =
        try {
            dao.getReportForSession(id).toSessionStatsReport()
        } catch (e: Exception) {
            XMediatorLogger.warning(SessionStatsLog.TAG) { reportSessionErrorMessage(id, e) }
            null
        }

    /**
     * Reports over all stored sessions, with no date or id filter; returns null on failure.
     */
    override suspend fun getLifetimeReport(): SessionStatsReport? =
        try {
            dao.getLifetimeReport().toSessionStatsReport()
        } catch (e: Exception) {
            XMediatorLogger.warning(SessionStatsLog.TAG) { lifetimeReportErrorMessage(e) }
            null
        }

    /**
     * Message builders are lambdas passed to the logger, so they take the exception text from
     * e.message.
     */
    companion object {
        private fun impressionErrorMessage(
            adType: AdType,
            e: Exception
        ): String = "Error tracking impression for adType $adType: ${e.message}"

        private fun closeMessage(adType: AdType): String = "Attempted to track close for ad type $adType"

        private fun closeErrorMessage(
            adType: AdType,
            e: Exception
        ): String = "Error tracking close for adType $adType: ${e.message}"

        private fun updateSessionErrorMessage(e: Exception): String = "Error updating session: ${e.message}"

        private fun addSessionErrorMessage(e: Exception): String = "Error adding new session: ${e.message}"

        private fun reportDateErrorMessage(
            date: Long,
            e: Exception
        ): String = "Error generating report for date $date: ${e.message}"

        private fun lastSessionIdsErrorMessage(e: Exception): String = "Error getting last session IDs: ${e.message}"

        private fun reportSessionErrorMessage(
            sessionId: String,
            e: Exception
        ): String = "Error generating report for session $sessionId: ${e.message}"

        private fun lifetimeReportErrorMessage(e: Exception): String = "Error generating lifetime report: ${e.message}"
    }
}
