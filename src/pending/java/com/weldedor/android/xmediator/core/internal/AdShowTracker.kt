package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType

/**
 * Tracks the show of one fullscreen ad: events, loaded-ads registry, session stats and trace.
 */
internal class AdShowTracker(
    private val adType: AdType,
    private val eventsHandler: ViewerEventTracker,
    private val adsRegistry: LoadedAdsRegistry,
    private val statsRecorder: AdSessionStatsRecorder,
    private val traceContext: AdTraceContext,
)
