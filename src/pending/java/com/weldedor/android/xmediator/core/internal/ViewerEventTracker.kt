/*
 * Records ad lifecycle events twice: once to the tracking service, whose returned server id is
 * saved with the session, and once as a viewer event for the event viewer. Every send runs as a
 * fire-and-forget coroutine, so the public methods return at once and tracking failures are only
 * logged. Impression and request tracking can first drain the instance cache's queue of discarded
 * instances and attach the drained list to the tracking call.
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
import unnamed.generateId

internal class ViewerEventTracker(
    private val logger: ViewerEventLogger,
    private val eventRepository: ViewerEventRepository,
    private val scope: EventTrackingService,
    private val cache: TrackingCache,
    internal val payloadFactory: EventPayloadFactory,
    private val saveViewerEvent: SaveViewerEvent,
    internal val sessionId: String,
    private val instanceCache: InstanceCache,
    dependency: TrackingDependency,
    dispatchers: CoroutineDispatchers
) {

    /**
     * Every launch in this class uses this scope on the default dispatcher, so callers never
     * suspend.
     */
    private val coroutineScope = CoroutineScope(dispatchers.defaultDispatcher.value)

    /**
     * Returns a freshly generated client event id right away. The tracking-service call finishes
     * later and, if it succeeds, its server id is saved under that client id.
     */
    fun trackImpression(
        d: AdPlacement,
        timestamp: Long,
        source: ImpressionSource,
        adUnitId: String,
        clickedAt: Long?,
        impressionAt: Long?,
        creativeType: String?
    ): String {
        val impressionEventId = ViewerEventId.Impression
        // The queue is drained only when the impression event is enabled and instance caching is
        // toggled on. Otherwise the discarded instances stay queued and null is sent.
        val instanceDiscarded = if (eventRepository.isEnabled(impressionEventId)) {
            val tracker = instanceCache as InstanceCacheTracker
            if (XMediatorToggles.isInstanceCachingEnabled) {
                // Drains every discarded instance collected so far
                val queue = tracker.discardedInstances
                val discarded = ArrayList<Any>()
                // Each polled instance is removed from the queue, so it is attached to one event
                // only; a null from poll is skipped.
                while (!queue.isEmpty()) {
                    val instance = queue.poll()
                    if (instance != null) {
                        discarded.add(instance)
                    }
                }
                InstanceCacheTracker.logDiscarded(discarded)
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
        val impressionDetails = ImpressionDetails(impressionAt, timestamp, clickedAt = clickedAt, creativeType = finalCreativeType)
        val eventId = generateId()
        impressionEventId.launchTracking(eventId) {
            scope.trackImpression(d, impressionDetails, source, adUnitId, instanceDiscarded)
        }
        trackEvent(impressionEventId, d, impressionDetails)
        return eventId
    }

    fun trackRequest(d: AdPlacement) {
        // A matched request (an instance filled) maps to MatchedRequest and anything else to
        // UnmatchedRequest, and that id also decides whether the discard queue is drained.
        val requestID = if (d.currentInstance() != null) ViewerEventId.MatchedRequest else ViewerEventId.UnmatchedRequest
        val instanceDiscarded = if (eventRepository.isEnabled(requestID)) {
            val tracker = instanceCache as InstanceCacheTracker
            if (XMediatorToggles.isInstanceCachingEnabled) {
                // Drains every discarded instance collected so far
                val queue = tracker.discardedInstances
                val discarded = ArrayList<Any>()
                while (!queue.isEmpty()) {
                    val instance = queue.poll()
                    if (instance != null) {
                        discarded.add(instance)
                    }
                }
                InstanceCacheTracker.logDiscarded(discarded)
                discarded
            } else {
                null
            }
        } else {
            null
        }
        requestID.launchTracking(null) { scope.trackRequest(d, instanceDiscarded) }
        trackEvent(requestID, d, null)
    }

    /**
     * Unlike the other events, this one uses the session id passed in rather than the tracker's
     * own.
     */
    fun trackAdReceivedFromBuffer(s: String, d: AdPlacement) {
        sendEvent(
            sessionId = s,
            lifecycleId = d.lifecycleId,
            type = Type.AdReceivedFromBuffer,
            customParams = payloadFactory.build(d)
        )
    }

    fun trackImpressionError(
        d: AdPlacement,
        timestamp: Long,
        error: ShowError,
        source: ImpressionSource,
        adUnitId: String,
        clickedAt: Long?,
        impressionAt: Long?
    ) {
        val impressionDetails = ImpressionDetails(impressionAt, timestamp, showError = error, clickedAt = clickedAt)
        val requestID = ViewerEventId.ImpressionError
        requestID.launchTracking(null) { scope.trackImpressionError(d, impressionDetails, source, adUnitId) }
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
     * Runs the tracking call on the tracker's scope. A returned server id, even a null one, is
     * saved with the session and client id. Any thrown error is caught by runCatching and logged
     * under this event id's name instead of propagating.
     */
    fun ViewerEventId.launchTracking(eventId: String?, callback: suspend () -> String?) {
        this@ViewerEventTracker.coroutineScope.launch {
            runCatching { callback() }
                .onSuccess { id ->
                    saveViewerEvent.invoke(
                        sessionId = sessionId,
                        serverEventId = id,
                        clientEventId = eventId.orEmpty()
                    )
                }.onFailure { e ->
                    logger.error(e) { "Failed to track ${this@launchTracking.name}" }
                }
        }
    }

    fun trackEvent(viewerEventId: ViewerEventId, request: AdPlacement, impressionDetails: ImpressionDetails?) {
        // The four click variants map to no viewer type, so sendEvent drops them; every other id
        // has a matching viewer type.
        val type = when (viewerEventId) {
            ViewerEventId.Impression -> Type.Impression
            ViewerEventId.ImpressionError -> Type.ImpressionError
            ViewerEventId.ClickRedirected -> null
            ViewerEventId.ClickFromIntent -> null
            ViewerEventId.ClickFromIntentWithFallback -> null
            ViewerEventId.ClickFromIntentFallback -> null
            ViewerEventId.MatchedRequest -> Type.MatchedRequest
            ViewerEventId.UnmatchedRequest -> Type.UnmatchedRequest
            ViewerEventId.Clicked -> Type.Clicked
            ViewerEventId.Closed -> Type.Closed
            ViewerEventId.EarnedReward -> Type.EarnedReward
        }
        sendEvent(
            sessionId = sessionId,
            lifecycleId = request.lifecycleId,
            type = type,
            customParams = payloadFactory.build(request, impressionDetails)
        )
    }

    fun sendEvent(sessionId: String, lifecycleId: String?, type: Type?, customParams: EventPayload) {
        // A null type means the event has no viewer counterpart, so nothing is launched.
        if (type != null) {
            coroutineScope.launch {
                scope.sendViewerEvent(sessionId, lifecycleId, type, customParams)
            }
        }
    }
}
