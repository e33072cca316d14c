/*
 * Immutable value holder that groups a waterfall with its adapter configurations and placement
 * context, so resolution code receives them as one object; the extra time may be null.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.api.entities.CustomProperties
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType
import kotlin.time.Duration

internal data class WaterfallResolveData(
    val waterfall: Waterfall3,
    val instances: List<WaterfallAdapterConfiguration>,
    val placementId: String,
    val adType: AdType,
    val customProperties: CustomProperties,
    val resolutionExtraTime: Duration?,
)
