package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.api.entities.PurchaseEvent

/**
 * Runs from a coroutine and passes one purchase event to the dispatcher's purchase handler.
 */
internal class PurchaseEventForwardCoroutine(
    private val repository: EventDispatcher,
    private val event: PurchaseEvent
) {
    suspend fun run() {
        repository.eventSource.handle(event)
    }
}
