package com.weldedor.android.xmediator.core.internal

/**
 * Sends stats reports (see DefaultStatsReportsService).
 */
internal interface StatsReportsService
