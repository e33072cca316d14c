package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.api.entities.AdOpportunityEvent

/**
 * Runs from a coroutine and passes one ad opportunity event to the dispatcher's handler.
 */
internal class AdOpportunityEventForwardCoroutine(
    private val repository: EventDispatcher,
    private val event: AdOpportunityEvent
) {
    suspend fun run() {
        repository.revenueSink.handle(event)
    }
}
