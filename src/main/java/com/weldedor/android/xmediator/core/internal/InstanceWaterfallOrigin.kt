/*
 * Groups a placement, waterfall and lifecycle id with a waterfall type, compared by value.
 */
package com.weldedor.android.xmediator.core.internal

internal data class InstanceWaterfallOrigin(
    val placementId: String,
    val waterfallId: String,
    val lifecycleId: String,
    val type: WaterfallType
)
