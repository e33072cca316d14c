/*
 * Builds and stores an event for a request only when the pipeline's filter allows it, so a
 * rejected request never calls the producer.
 */
package com.weldedor.android.xmediator.core.internal

@Suppress("TooGenericExceptionCaught")

internal class LoadAndDeliverCoroutine(
    private val pipeline: EventReporter,
    private val request: AdEvent,
    private val producer: suspend () -> AdOpportunityBase,
    private val key: String
) {
    suspend fun run() {
        if (pipeline.eventFilter.isAllowed(request)) {
            val opportunity = producer()
            val event = pipeline.eventFactory.create(key, request, opportunity)
            pipeline.eventStore.addEvent(event)
        }
    }
}
