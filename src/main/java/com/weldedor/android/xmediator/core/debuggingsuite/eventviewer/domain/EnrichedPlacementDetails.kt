package com.weldedor.android.xmediator.core.debuggingsuite.eventviewer.domain

/**
 * A placement's details with the placement's name, null when the placement is unknown.
 */
internal data class EnrichedPlacementDetails(
    val placementName: String?,
    val placementDetails: PlacementDetails,
)
