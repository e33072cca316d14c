/*
 * Wires a real EventTracker and EventRouter to an EventDispatcher whose three handlers all append
 * to `received`. The router reads the `initialized` flag through a lambda on every call, so
 * flipping the flag mid-test changes what happens to later events. The dispatcher's scope uses
 * Dispatchers.Unconfined, so a handler runs right away on the calling thread and the list can be
 * checked immediately after track, with no waiting.
 */
package com.drabenex.xmediator.core.api

import com.drabenex.xmediator.core.api.entities.AdOpportunityEvent
import com.drabenex.xmediator.core.api.entities.AppEvent
import com.drabenex.xmediator.core.api.entities.PurchaseEvent
import com.weldedor.android.xmediator.core.internal.AdOpportunityEventHandler
import com.weldedor.android.xmediator.core.internal.AppEventHandler
import com.weldedor.android.xmediator.core.internal.EventDispatcher
import com.weldedor.android.xmediator.core.internal.EventRouter
import com.weldedor.android.xmediator.core.internal.PurchaseEventHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Events the app tracks before the SDK is initialized are dropped; afterwards each kind reaches
 * its own tracker, the one the events batch is built from.
 */
class EventTrackerTest {

    /**
     * A plain list is enough because the unconfined scope runs each handler on the test thread.
     */
    private val received = mutableListOf<Any>()
    private var initialized = false
    private val dispatcher = EventDispatcher(
        CoroutineScope(Dispatchers.Unconfined),
        object : PurchaseEventHandler {
            override suspend fun handle(event: PurchaseEvent) {
                received.add(event)
            }
        },
        object : AdOpportunityEventHandler {
            override suspend fun handle(adOpportunityEvent: AdOpportunityEvent) {
                received.add(adOpportunityEvent)
            }
        },
        object : AppEventHandler {
            override suspend fun handle(appEvent: AppEvent) {
                received.add(appEvent)
            }
        },
    )
    /**
     * Both arguments are lambdas, evaluated when events are tracked, so they see the flag's
     * current value.
     */
    private val tracker = EventTracker(EventRouter({ initialized }, { dispatcher }))

    @Test
    fun eachEventReachesItsTrackerOnceInitialized() {
        // Tracked before initialization, this purchase is dropped rather than queued: it never
        // shows up in the final list either.
        tracker.track(PurchaseEvent(1.99, "USD"))
        assertEquals(emptyList<Any>(), received)

        initialized = true
        val purchase = PurchaseEvent(4.99, "EUR", "gems_100", "Gems", "tx-1")
        val opportunity = AdOpportunityEvent.interstitial("level_end")
        val appEvent = AppEvent.custom("boss_defeated")
        tracker.track(purchase)
        tracker.track(opportunity)
        tracker.track(appEvent)

        // Each event arrives exactly once, in the order tracked, through the handler for its type.
        assertEquals(listOf<Any>(purchase, opportunity, appEvent), received)
    }
}
