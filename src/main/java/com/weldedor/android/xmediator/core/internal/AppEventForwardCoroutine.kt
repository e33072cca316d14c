/*
 * Runs from a coroutine and passes one app event to the ad sink the dispatcher returns at that
 * moment.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.api.entities.AppEvent

internal class AppEventForwardCoroutine(
    private val repository: EventDispatcher,
    private val event: AppEvent
) {
    suspend fun run() {
        repository.adSink.handle(event)
    }
}
