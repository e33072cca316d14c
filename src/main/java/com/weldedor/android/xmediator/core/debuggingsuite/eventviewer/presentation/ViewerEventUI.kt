package com.weldedor.android.xmediator.core.debuggingsuite.eventviewer.presentation

/**
 * One event as the event viewer lists it: its placement, the event and ad type, when it happened
 * and, for a load, how it ended.
 */
internal data class ViewerEventUI(
    val placementId: String,
    val placementName: String?,
    val eventType: String,
    val adType: String,
    val timestamp: Long,
    val loadResult: String?,
)
