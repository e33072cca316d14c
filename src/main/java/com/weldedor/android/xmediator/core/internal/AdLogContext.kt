package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType

/**
 * What a creative detector's log lines name: the ad network, the ad type, the instance id and the
 * ad's lifecycle id.
 */
internal data class AdLogContext(
    val name: String,
    val type: AdType,
    val instanceId: String,
    val lid: String,
)
