package com.chartboost.sdk.impl

/**
 * @param clickThrough Launch URL for the browser application
 * @param clickTracking URL that have to be triggered when the user clicks on the video
 */
internal data class VideoClicks(
    val clickThrough: String?,
    val clickTracking: List<String>,
)
