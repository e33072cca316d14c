/*
 * Holds counts of ready checks, not-ready checks and failed shows, plus optional durations until
 * the first and the last check.
 */
package com.weldedor.android.xmediator.core.internal

import kotlin.time.Duration

internal data class AdReadinessReport(
    val readyChecks: Int,
    val notReadyChecks: Int,
    val failToShows: Int,
    val timeUntilFirstCheck: Duration?,
    val timeUntilLastCheck: Duration?,
)
