/*
 * Records ad impressions, ad closes and session durations through the DAO, and reads aggregated
 * session statistics back, so it acts as both tracker and reporter. Every method wraps exactly one
 * DAO call in a try/catch that logs under the session-stats category and swallows the exception,
 * so storage errors never reach callers. Write methods then simply return. Read methods return
 * null instead, which lets callers tell a failed query from an empty result.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.segmentation.stats.SessionStatsReport
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger

internal class SessionStatsRepository(private val dao: SessionStatsDao) :
    SessionStatsTracker, SessionStatsReporter {
    /**
     * The message builders are called inside the logger lambdas, so each string is built only when
     * its lambda is invoked.
     */
    private companion object {
        private fun impressionErrorMessage(type: AdType, exception: Exception) =
            "Error tracking impression for adType $type: ${exception.message}"

        private fun lifetimeReportErrorMessage(exception: Exception) =
            "Error generating lifetime report: ${exception.message}"

        private fun updateSessionErrorMessage(exception: Exception) =
            "Error updating session: ${exception.message}"

        private fun lastSessionIdsErrorMessage(exception: Exception) =
            "Error getting last session IDs: ${exception.message}"

        private fun addSessionErrorMessage(exception: Exception) =
            "Error adding new session: ${exception.message}"

        private fun closeAttemptMessage(type: AdType) =
            "Attempted to track close for ad type $type"

        private fun trackCloseErrorMessage(type: AdType, exception: Exception) =
            "Error tracking close for adType $type: ${exception.message}"

        private fun dateReportErrorMessage(startTime: Long, exception: Exception) =
            "Error generating report for date $startTime: ${exception.message}"

        private fun sessionReportErrorMessage(sessionId: String, exception: Exception) =
            "Error generating report for session $sessionId: ${exception.message}"
    }

    /**
     * The ecpm value and the session id are passed through unchanged; only the ad type decides
     * which DAO counter receives them.
     */
    override suspend fun trackImpression(session: SessionEvent, adType: AdType, ecpm: Float) {
        try {
            when (adType) {
                AdType.BANNER -> dao.trackBannerImpression(session.id, ecpm)
                AdType.INTERSTITIAL -> dao.trackInterImpression(session.id, ecpm)
                AdType.REWARDED -> dao.trackRewardedImpression(session.id, ecpm)
                AdType.APP_OPEN -> dao.trackAppOpenImpression(session.id, ecpm)
                AdType.NATIVE -> dao.trackNativeImpression(session.id, ecpm)
            }
        } catch (exception: Exception) {
            XMediatorLogger.warning(Category.sessionStats) {
                impressionErrorMessage(
                    adType,
                    exception,
                )
            }
        }
    }

    /**
     * Only rewarded, interstitial and app-open closes are stored; a banner or native close reaches
     * the else branch, which logs a warning and writes nothing.
     */
    override suspend fun trackClose(session: SessionEvent, adType: AdType, duration: Long) {
        try {
            when (adType) {
                // These close calls take the duration before the session id, the reverse of the
                // argument order in the impression calls.
                AdType.REWARDED -> dao.trackRewardedClose(duration, session.id)
                AdType.INTERSTITIAL -> dao.trackInterClose(duration, session.id)
                AdType.APP_OPEN -> dao.trackAppOpenClose(duration, session.id)
                else -> XMediatorLogger.warning(Category.sessionStats) { closeAttemptMessage(adType) }
            }
        } catch (exception: Exception) {
            XMediatorLogger.warning(Category.sessionStats) {
                trackCloseErrorMessage(
                    adType,
                    exception,
                )
            }
        }
    }

    override suspend fun insertSession(session: SessionEvent) {
        try {
            // A new row is built from the id, the start time and both durations; updateSession
            // later rewrites only the two durations for that id.
            dao.insertSession(
                SessionStatsEntity(
                    session.id,
                    session.startedAt,
                    session.activeDuration,
                    session.totalDuration,
                ),
            )
        } catch (exception: Exception) {
            // A failed insert is the only failure logged at error level; every other failure is
            // logged as a warning.
            XMediatorLogger.error(Category.sessionStats) { addSessionErrorMessage(exception) }
        }
    }

    /**
     * Unlike the other methods this one is not suspending, so the DAO update runs on whatever
     * thread calls it.
     */
    override fun updateSession(session: SessionEvent) {
        try {
            dao.updateSession(
                session.id,
                session.activeDuration,
                session.totalDuration,
            )
        } catch (exception: Exception) {
            XMediatorLogger.warning(Category.sessionStats) { updateSessionErrorMessage(exception) }
        }
    }

    /**
     * Each report method converts the DAO result with toSessionStatsReport inside the same try, so
     * a failed conversion also yields null.
     */
    override suspend fun getLifetimeReport(): SessionStatsReport? = try {
        dao.getLifetimeReport().toSessionStatsReport()
    } catch (exception: Exception) {
        XMediatorLogger.warning(Category.sessionStats) { lifetimeReportErrorMessage(exception) }
        null
    }

    override suspend fun getReportForSession(sessionId: String): SessionStatsReport? =
        try {
            dao.getReportForSession(sessionId).toSessionStatsReport()
        } catch (exception: Exception) {
            XMediatorLogger.warning(Category.sessionStats) {
                sessionReportErrorMessage(
                    sessionId,
                    exception,
                )
            }
            null
        }

    /**
     * Only startTime appears in the failure message; endTime is used for the query alone.
     */
    override suspend fun getReportForDateRange(startTime: Long, endTime: Long): SessionStatsReport? =
        try {
            dao.getReportForDateRange(startTime, endTime).toSessionStatsReport()
        } catch (exception: Exception) {
            XMediatorLogger.warning(Category.sessionStats) {
                dateReportErrorMessage(
                    startTime,
                    exception,
                )
            }
            null
        }

    /**
     * The exclusion id and the size limit go straight to the DAO; null marks a failure, not an
     * empty history.
     */
    override suspend fun getLastSessionIds(sessionToExclude: String, maxSize: Int): List<String>? =
        try {
            dao.getLastSessionIds(sessionToExclude, maxSize)
        } catch (exception: Exception) {
            XMediatorLogger.warning(Category.sessionStats) { lastSessionIdsErrorMessage(exception) }
            null
        }
}
