package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.api.entities.AdOpportunityEvent
import com.drabenex.xmediator.core.api.entities.AppEvent
import com.drabenex.xmediator.core.api.entities.PurchaseEvent

/**
 * Takes the app's events; implementations return at once and do the tracking elsewhere.
 */
interface EventTracker {

    fun trackPurchase(purchaseEvent: PurchaseEvent)

    fun trackAdOpportunity(adOpportunityEvent: AdOpportunityEvent)

    fun trackAppEvent(appEvent: AppEvent)
}
