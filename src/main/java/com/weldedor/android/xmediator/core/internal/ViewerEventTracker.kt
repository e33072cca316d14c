/*
 * Records ad lifecycle events twice: once to the tracking service, which queues the waterfall
 * event on the events batch, and once as a viewer event for the event viewer, filed under the ad's
 * id. Every send runs as a fire-and-forget coroutine, so the public methods return at once and
 * tracking failures are only logged. Impression and request tracking can first drain the queue of
 * discarded cached instances and attach the drained list to the tracking call.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.api.entities.ShowError
import com.drabenex.xmediator.core.utils.XMediatorToggles
import com.weldedor.android.xmediator.core.debuggingsuite.eventviewer.domain.EventPayload
import com.weldedor.android.xmediator.core.debuggingsuite.eventviewer.domain.EventPayloadFactory
import com.weldedor.android.xmediator.core.debuggingsuite.eventviewer.domain.ViewerEvent.Type
import com.weldedor.android.xmediator.core.debuggingsuite.eventviewer.domain.action.SaveViewerEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ViewerEventTracker(
    private val logger: AdLoadLogger,
    private val eventRepository: EventCap,
    sender: BatchProcessor,
    reporter: SdkEventFactory,
    internal val payloadFactory: EventPayloadFactory,
    private val saveViewerEvent: SaveViewerEvent,
    internal val sessionId: String,
    private val instanceCache: DiscardedInstancesStore,
    private val idGenerator: UuidGenerator,
    dispatchers: CoroutineDispatchers
) {

    /**
     * The waterfall events go to the events batch, built by the SDK event factory.
     */
    private val scope = EventTrackingService(reporter, sender)

    /**
     * Every launch in this class uses this scope on the default dispatcher, so callers never
     * suspend.
     */
    private val coroutineScope = CoroutineScope(dispatchers.defaultDispatcher.value)

    /**
     * Returns a freshly generated event id right away; the impression event queued later carries
     * it.
     */
    fun trackImpression(
        d: AdPlacement,
        timeToShow: Long,
        readiness: AdReadinessReport?,
        adSpace: String?,
        timeToLoad: Long?,
        showDelay: Long?,
        creativeType: String?
    ): String {
        val impressionEventId = AdEvent.Impression
        // The queue is drained only when the impression event is enabled and instance caching is
        // toggled on. Otherwise the discarded instances stay queued and null is sent.
        val instanceDiscarded = if (eventRepository.isEnabled(impressionEventId)) {
            val tracker = instanceCache as DiscardedInstancesRepository
            if (XMediatorToggles.isInstanceCachingEnabled) {
                // Drains every discarded instance collected so far
                val queue = tracker.discardedInstances
                val discarded = ArrayList<DiscardedInstance>()
                // Each polled instance is removed from the queue, so it is attached to one event
                // only; a null from poll is skipped.
                while (!queue.isEmpty()) {
                    val instance = queue.poll()
                    if (instance != null) {
                        discarded.add(instance)
                    }
                }
                DiscardedInstancesRepository.logReportedInstances(discarded)
                discarded
            } else {
                null
            }
        } else {
            null
        }
        // With the toggle off, the creative type is dropped to null even when the caller supplied
        // one.
        val finalCreativeType = if (XMediatorToggles.isTrackCreativeTypeEnabled) creativeType else null
        val impressionDetails = ShowDetails(showDelay, timeToShow, timeToLoad = timeToLoad, creativeType = finalCreativeType)
        val eventId = idGenerator.generate()
        impressionEventId.launchTracking {
            scope.trackImpression(eventId, d, impressionDetails, readiness, adSpace, instanceDiscarded)
        }
        trackEvent(impressionEventId, d, impressionDetails)
        return eventId
    }

    /**
     * A matched request is one with a matched instance: by default the one that filled it; a
     * postbid request passes the main phase's match.
     */
    @JvmOverloads
    fun trackRequest(d: AdPlacement, matched: AdInstance? = d.currentInstance()) {
        // A matched request maps to MatchedRequest and anything else to UnmatchedRequest, and that
        // id also decides whether the discard queue is drained.
        val requestID = if (matched != null) AdEvent.MatchedRequest else AdEvent.UnmatchedRequest
        val instanceDiscarded = if (eventRepository.isEnabled(requestID)) {
            val tracker = instanceCache as DiscardedInstancesRepository
            if (XMediatorToggles.isInstanceCachingEnabled) {
                // Drains every discarded instance collected so far
                val queue = tracker.discardedInstances
                val discarded = ArrayList<DiscardedInstance>()
                while (!queue.isEmpty()) {
                    val instance = queue.poll()
                    if (instance != null) {
                        discarded.add(instance)
                    }
                }
                DiscardedInstancesRepository.logReportedInstances(discarded)
                discarded
            } else {
                null
            }
        } else {
            null
        }
        requestID.launchTracking { scope.trackRequest(requestID, d, matched, instanceDiscarded) }
        trackEvent(requestID, d, null)
    }

    /**
     * Unlike the other events, this one is filed under the id passed in rather than the tracker's
     * own.
     */
    fun trackAdReceivedFromBuffer(s: String, d: AdPlacement) {
        sendEvent(
            sessionId = s,
            lifecycleId = d.lifecycleId,
            type = Type.AdReceivedFromBuffer,
            customParams = payloadFactory.build(d.toLoadResult())
        )
    }

    fun trackImpressionError(
        d: AdPlacement,
        timeToShow: Long,
        error: ShowError,
        readiness: AdReadinessReport?,
        adSpace: String?,
        timeToLoad: Long?,
        showDelay: Long?
    ) {
        val impressionDetails = ShowDetails(showDelay, timeToShow, showError = error, timeToLoad = timeToLoad)
        val requestID = AdEvent.ImpressionError
        requestID.launchTracking { scope.trackImpressionError(d, impressionDetails, readiness, adSpace) }
        trackEvent(requestID, d, impressionDetails)
    }

    /**
     * The request may be null, in which case the viewer event is sent without a lifecycle id.
     */
    fun trackDestroyed(d: AdPlacement?) {
        sendEvent(
            sessionId = sessionId,
            lifecycleId = d?.lifecycleId,
            type = Type.Destroyed,
            customParams = payloadFactory.build()
        )
    }

    /**
     * Runs the tracking call on the tracker's scope. Any thrown error is caught by runCatching and
     * logged under this event's name instead of propagating.
     */
    fun AdEvent.launchTracking(callback: suspend () -> Unit) {
        this@ViewerEventTracker.coroutineScope.launch {
            runCatching { callback() }
                .onFailure { e ->
                    logger.error(e) { "Failed to track ${this@launchTracking.name}" }
                }
        }
    }

    fun trackEvent(viewerEventId: AdEvent, request: AdPlacement, impressionDetails: ShowDetails?) {
        // The four click variants and the kinds of other trackers map to no viewer type, so
        // sendEvent drops them; every other id has a matching viewer type.
        val type = when (viewerEventId) {
            AdEvent.Impression -> Type.Impression
            AdEvent.ImpressionError -> Type.ImpressionError
            AdEvent.ClickRedirected -> null
            AdEvent.ClickFromIntent -> null
            AdEvent.ClickFromIntentWithFallback -> null
            AdEvent.ClickFromIntentFallback -> null
            AdEvent.MatchedRequest -> Type.MatchedRequest
            AdEvent.UnmatchedRequest -> Type.UnmatchedRequest
            AdEvent.Clicked -> Type.Clicked
            AdEvent.Closed -> Type.Closed
            AdEvent.EarnedReward -> Type.EarnedReward
            else -> null
        }
        sendEvent(
            sessionId = sessionId,
            lifecycleId = request.lifecycleId,
            type = type,
            customParams = payloadFactory.build(request.toLoadResult(), impressionDetails)
        )
    }

    /**
     * The viewer files the event under the ad's id given as sessionId.
     */
    fun sendEvent(sessionId: String, lifecycleId: String?, type: Type?, customParams: EventPayload) {
        // A null type means the event has no viewer counterpart, so nothing is launched.
        if (type != null) {
            coroutineScope.launch {
                saveViewerEvent.execute(sessionId, lifecycleId, type, customParams)
            }
        }
    }
}
