package com.weldedor.android.xmediator.core.debuggingsuite.eventviewer.presentation.detail

import com.weldedor.android.xmediator.core.debuggingsuite.eventviewer.presentation.ViewerEventUI

/**
 * One ad of a placement on the detail screen: its id (uuid or lifecycle id) and its events,
 * newest first.
 */
internal data class EventDetailUI(
    val id: String,
    val placementName: String?,
    val events: List<ViewerEventUI>,
)
