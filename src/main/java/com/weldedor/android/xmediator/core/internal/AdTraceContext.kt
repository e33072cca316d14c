package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType

/**
 * The trace context of one ad instance: its ids and type and the logger its trace goes to.
 */
internal class AdTraceContext(
    val instanceId: String,
    val placementId: String,
    val adType: AdType,
    private val traceLogger: AdTraceLogger,
)
