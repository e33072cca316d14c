package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType

/**
 * Tracks impressions, closes and sessions and reads session stats back (see SessionStatsRepository,
 * DefaultSessionStatsTracker and NoOpSessionStatsTracker).
 */
internal interface SessionStatsTracker : SessionStatsReporter {
    suspend fun trackImpression(session: SessionEvent, adType: AdType, ecpm: Float)

    suspend fun trackClose(session: SessionEvent, adType: AdType, duration: Long)

    suspend fun insertSession(session: SessionEvent)

    fun updateSession(session: SessionEvent)
}
