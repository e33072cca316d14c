/*
 * Contract for a suspending handler of AdOpportunityEvent; the continuation argument carries the
 * calling coroutine.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.api.entities.AdOpportunityEvent

interface AdOpportunityEventHandler {
    suspend fun handle(adOpportunityEvent: AdOpportunityEvent)
}
