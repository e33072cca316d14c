package com.weldedor.android.xmediator.core.debuggingsuite.eventviewer.domain

/**
 * What the event viewer's detail screen shares: every event of the placement, one per line.
 */
internal data class EventDetailsShareInfo(val events: List<ViewerEvent>) {

    override fun toString(): String = events.joinToString(separator = "\n")

    companion object {
        fun from(events: List<ViewerEvent>): EventDetailsShareInfo = EventDetailsShareInfo(events)
    }
}
