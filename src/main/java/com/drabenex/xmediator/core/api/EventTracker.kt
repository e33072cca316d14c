/*
 * Thin public front over the internal core EventTracker: each overload forwards one kind of event
 * to its own tracking method, and Kotlin picks the overload from the argument's static type.
 */
package com.drabenex.xmediator.core.api

import com.drabenex.xmediator.core.api.entities.AdOpportunityEvent
import com.drabenex.xmediator.core.api.entities.AppEvent
import com.drabenex.xmediator.core.api.entities.PurchaseEvent

/**
 * Tracks the app's purchases, ad opportunities and app events (XMediatorAds.eventTracker).
 */
class EventTracker internal constructor(
    private val tracker: com.weldedor.android.xmediator.core.internal.EventTracker,
) {

    fun track(purchaseEvent: PurchaseEvent) = tracker.trackPurchase(purchaseEvent)

    fun track(adOpportunityEvent: AdOpportunityEvent) = tracker.trackAdOpportunity(adOpportunityEvent)

    fun track(appEvent: AppEvent) = tracker.trackAppEvent(appEvent)
}
