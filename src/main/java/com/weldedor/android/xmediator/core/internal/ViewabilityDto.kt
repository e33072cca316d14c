/*
 * Turns one viewability entry that Gson parsed into the ViewabilityConfiguration the viewability
 * checks use. Every property is nullable, so each absent JSON key falls back on its own while the
 * other keys keep their values.
 */
package com.weldedor.android.xmediator.core.internal

import com.google.gson.annotations.SerializedName

/**
 * One entry of the init answer's "viewability" settings. Values it leaves out are
 * ViewabilityConfiguration.DEFAULT's.
 */
internal data class ViewabilityDto(
    @SerializedName("time") private val time: Long?,
    @SerializedName("interval") private val interval: Long?,
    @SerializedName("min_visible_px") private val minVisiblePixels: Long?,
    @SerializedName("use_impression_callback") private val useImpressionCallback: Boolean?,
    @SerializedName("view_error_threshold") private val viewErrorThreshold: Long?,
    @SerializedName("close_error_threshold") private val closeErrorThreshold: Long?,
    @SerializedName("iaf_delay_between_ads") private val iafDelayBetweenAds: Long?,
) {
    fun toModel(): ViewabilityConfiguration {
        val default = ViewabilityConfiguration.DEFAULT
        // min_visible_px becomes a FixedVisibleArea, which ViewabilityFrameLayout.check compares
        // with the visible rect's width times height. A value of 5000 lets a fully shown 320x50
        // frame (16000 px) pass, and a missing value keeps the default's area.
        return ViewabilityConfiguration(
            time = time ?: default.time,
            interval = interval ?: default.interval,
            minVisibleArea = minVisiblePixels?.let { FixedVisibleArea(it) } ?: default.minVisibleArea,
            useImpressionCallback = useImpressionCallback ?: default.useImpressionCallback,
            viewErrorThreshold = viewErrorThreshold ?: default.viewErrorThreshold,
            closeErrorThreshold = closeErrorThreshold ?: default.closeErrorThreshold,
            iafDelayBetweenAds = iafDelayBetweenAds ?: default.iafDelayBetweenAds,
        )
    }
}
