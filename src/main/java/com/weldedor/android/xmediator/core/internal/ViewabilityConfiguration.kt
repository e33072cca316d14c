/*
 * Holds viewability timings and error thresholds in one immutable value, with DEFAULT as a preset
 * instance.
 */
package com.weldedor.android.xmediator.core.internal

internal data class ViewabilityConfiguration(
    val time: Long,
    val interval: Long,
    val minVisibleArea: VisibleArea,
    val useImpressionCallback: Boolean,
    val viewErrorThreshold: Long,
    val closeErrorThreshold: Long,
    val iafDelayBetweenAds: Long?,
) { companion object {
    /**
     * DEFAULT leaves iafDelayBetweenAds null and sets the close threshold to twice the view
     * threshold.
     */
    val DEFAULT = ViewabilityConfiguration(
        time = 1000,
        interval = 100,
        minVisibleArea = FixedVisibleArea(1L),
        useImpressionCallback = false,
        viewErrorThreshold = 1000,
        closeErrorThreshold = 2000,
        iafDelayBetweenAds = null
    )
}
}
