package com.weldedor.android.xmediator.core.internal

/**
 * Sends an ad's waterfall events to the backend: each call builds the [Waterfall] payload of the
 * placement's result and queues it on the events batch under the event's kind and id.
 */
internal class EventTrackingService(
    private val reporter: SdkEventFactory,
    private val sender: BatchProcessor,
) {
    suspend fun trackRequest(event: AdEvent, placement: AdPlacement, matched: AdInstance?, discarded: List<DiscardedInstance>?) {
        send(null, event, placement.toWaterfall(null, null, discarded, null, matched))
    }

    suspend fun trackImpression(
        eventId: String,
        placement: AdPlacement,
        details: ShowDetails,
        readiness: AdReadinessReport?,
        adSpace: String?,
        discarded: List<DiscardedInstance>?,
    ) {
        send(eventId, AdEvent.Impression, placement.toWaterfall(details, readiness, discarded, adSpace, placement.currentInstance()))
    }

    suspend fun trackImpressionError(placement: AdPlacement, details: ShowDetails, readiness: AdReadinessReport?, adSpace: String?) {
        send(null, AdEvent.ImpressionError, placement.toWaterfall(details, readiness, null, adSpace, placement.currentInstance()))
    }

    private suspend fun send(eventId: String?, event: AdEvent, payload: Waterfall) {
        sender.addEvent(reporter.createEvent(eventId, event, payload))
    }

    /**
     * The extras the backend sent with the waterfall go back as its stats.
     */
    private fun AdPlacement.toWaterfall(
        details: ShowDetails?,
        readiness: AdReadinessReport?,
        discarded: List<DiscardedInstance>?,
        adSpace: String?,
        winner: AdInstance?,
    ) = Waterfall(placementId, adType, this, extras, details, readiness, discarded, adSpace, winner)
}
