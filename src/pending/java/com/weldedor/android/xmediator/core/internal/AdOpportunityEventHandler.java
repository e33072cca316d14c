/*
 * Contract for a suspending handler of AdOpportunityEvent; the continuation argument carries the
 * calling coroutine.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.api.entities.AdOpportunityEvent;

import unnamed.Continuation2;

public interface AdOpportunityEventHandler {
    Object handle(AdOpportunityEvent adOpportunityEvent, Continuation2 continuation);
}
