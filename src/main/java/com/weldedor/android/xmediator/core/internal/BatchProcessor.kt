/*
 * Takes the events the trackers build and sends them to the backend in batches.
 */
package com.weldedor.android.xmediator.core.internal

internal interface BatchProcessor {
    fun addEvent(event: BatchEvent)
}
