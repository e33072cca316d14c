package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType
import kotlin.time.Duration

/**
 * The user's lifetime stats a snapshot carries: time since install and since last seen, the
 * number of sessions, and per ad type the stored floor CPM and the time since an ad was viewed
 * (null while not read or switched off).
 */
internal data class LifetimeStatsReport(
    val timeSinceInstall: Duration,
    val timeSinceLastSeen: Duration,
    val sessionCount: Int,
    val floatCPMByAdType: Map<AdType, Float>?,
    val timeSinceLastAdViewedByAdType: Map<AdType, Duration>?,
)
