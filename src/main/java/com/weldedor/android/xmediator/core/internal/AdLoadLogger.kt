package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType

/**
 * Logs the load steps of one ad type to the session events log.
 */
internal class AdLoadLogger(private val adType: AdType, private val sessionEventsLogger: SessionEventsLogger)
