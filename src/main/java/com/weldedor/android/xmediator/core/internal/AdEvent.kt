/*
 * The kind of an event in the events batch (BatchEvent.event): what the trackers create events
 * as, and what the batch settings' triggers list.
 */
package com.weldedor.android.xmediator.core.internal

internal enum class AdEvent {
    AdOpportunity,
    AppEvent,
}
