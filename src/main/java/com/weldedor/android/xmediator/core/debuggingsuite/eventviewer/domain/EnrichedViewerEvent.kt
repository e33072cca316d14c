package com.weldedor.android.xmediator.core.debuggingsuite.eventviewer.domain

/**
 * A viewer event with the name of its placement, null when the placement is unknown.
 */
internal data class EnrichedViewerEvent(
    val placementName: String?,
    val viewerEvent: ViewerEvent,
)
