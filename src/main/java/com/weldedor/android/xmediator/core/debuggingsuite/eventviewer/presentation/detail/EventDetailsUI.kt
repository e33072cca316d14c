/*
 * Holds the rows that the event detail screen's adapter shows for one placement.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.eventviewer.presentation.detail

internal data class EventDetailsUI(val detailEvents: List<EventDetailUI>)
