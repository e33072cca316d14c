/*
 * Runs the reporter's viewer-event save action as a suspending step, passing the name, detail,
 * type and payload captured at construction.
 */
package com.weldedor.android.xmediator.core.internal

import com.weldedor.android.xmediator.core.debuggingsuite.eventviewer.domain.EventPayload
import com.weldedor.android.xmediator.core.debuggingsuite.eventviewer.domain.ViewerEvent
import com.weldedor.android.xmediator.core.debuggingsuite.eventviewer.domain.action.SaveViewerEvent

internal class SaveViewerEventCoroutine(
    private val store: EventReporter,
    private val eventName: String,
    private val eventDetail: String,
    private val eventType: ViewerEvent.Type,
    private val payload: EventPayload,
) {
    suspend fun run() {
        // Nothing is caught here, so any failure from execute propagates to the caller.
        store.saveViewerEvent.execute(
            eventName,
            eventDetail,
            eventType,
            payload,
        )
    }
}
