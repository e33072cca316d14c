/*
 * Holds one session's start time, active and total durations, and per-format ad tallies:
 * impression counts and eCPM sums for each format, plus close counts and summed durations for itt,
 * rew and apo.
 */
package com.weldedor.android.xmediator.core.internal

/**
 * Only sessionId and the three timing fields must be given; every counter and sum defaults to
 * zero.
 */
internal data class SessionStatsEntity(
    val sessionId: String,
    val startedAt: Long, // timestamp cuando empezó la sesión
    val activeDuration: Long,
    val totalDuration: Long,
    /* BANNER */
    val banImps: Int = 0,
    val sumBanEcpm: Double = 0.0,

    /* INTER */
    val ittImps: Int = 0,
    val sumIttEcpm: Double = 0.0,
    val ittCloses: Int = 0,
    val sumIttDuration: Long = 0,

    /* REWARDED */
    val rewImps: Int = 0,
    val sumRewEcpm: Double = 0.0,
    val rewCloses: Int = 0,
    val sumRewDuration: Long = 0,

    val apoImps: Int = 0,
    val sumApoEcpm: Double = 0.0,
    val apoCloses: Int = 0,
    val sumApoDuration: Long = 0,

    /* NATIVE */
    val natImps: Int = 0,
    val sumNatEcpm: Double = 0.0,
)
