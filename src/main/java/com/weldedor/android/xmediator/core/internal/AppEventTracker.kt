package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.api.entities.AppEvent
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger

/**
 * Tracks the app's events: the mediation hears each first, then it is queued on the events batch
 * and routed to the analytics plugins.
 */
internal class AppEventTracker(
    private val mediation: MediationProvider,
    private val requestProcessor: SdkEventFactory,
    private val eventSink: BatchProcessor
) : AppEventHandler {

    /**
     * Mediation gets the event before it is queued for batching and before analytics routing.
     */
    override suspend fun handle(event: AppEvent) {
        XMediatorLogger.info(Category.appEvents) { "Tracking app event: $event" }
        mediation.onAppEvent(event)

        val eventData = AppEvent2(
            name = event.name,
            properties = event.properties,
            custom = event.custom
        )
        // The queued event carries the name, properties and custom data, with null passed as the
        // first argument.
        eventSink.addEvent(
            requestProcessor.createEvent(null, AdEvent.AppEvent, eventData)
        )

        // Forwards the event to the analytics plugins once the router has been set up.
        AnalyticsEventRouter.instance?.routeAppEvent(event)
    }
}
