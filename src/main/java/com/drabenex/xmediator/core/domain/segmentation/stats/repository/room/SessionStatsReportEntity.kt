/*
 * Holds one row of a session stats report query in nineteen fields, and toSessionStatsReport hands
 * all of them unchanged to the domain SessionStatsReport.
 */
package com.drabenex.xmediator.core.domain.segmentation.stats.repository.room

import com.drabenex.xmediator.core.domain.segmentation.stats.SessionStatsReport

/**
 * One row of a segmentation_session_stats report query, its columns in select order.
 */
internal data class SessionStatsReportEntity(
    val sessions: Int,
    val activeDuration: Long,
    val totalDuration: Long,
    val banImps: Int,
    val ittImps: Int,
    val rewImps: Int,
    val apoImps: Int,
    val natImps: Int,
    val sumBanEcpm: Double,
    val sumIttEcpm: Double,
    val sumRewEcpm: Double,
    val sumApoEcpm: Double,
    val sumNatEcpm: Double,
    val ittCloses: Int,
    val rewCloses: Int,
    val apoCloses: Int,
    val sumIttDuration: Long,
    val sumRewDuration: Long,
    val sumApoDuration: Long,
) {
    /**
     * Arguments are positional, so reordering this class's fields or SessionStatsReport's
     * parameters would silently swap values of the same type, such as banImps and ittImps.
     */
    fun toSessionStatsReport() = SessionStatsReport(
        sessions, activeDuration, totalDuration,
        banImps, ittImps, rewImps, apoImps, natImps,
        sumBanEcpm, sumIttEcpm, sumRewEcpm, sumApoEcpm, sumNatEcpm,
        ittCloses, rewCloses, apoCloses,
        sumIttDuration, sumRewDuration, sumApoDuration,
    )
}
