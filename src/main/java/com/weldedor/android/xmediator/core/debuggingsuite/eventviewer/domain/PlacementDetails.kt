package com.weldedor.android.xmediator.core.debuggingsuite.eventviewer.domain

/**
 * The events of one ad of a placement (one uuid or lifecycle id), newest first.
 */
internal data class PlacementDetails(
    val placementId: String,
    val uuid: String?,
    val lifecycleId: String?,
    val events: List<ViewerEvent>,
) {
    val mostRecentEvent: ViewerEvent
        get() = events.first()
}
