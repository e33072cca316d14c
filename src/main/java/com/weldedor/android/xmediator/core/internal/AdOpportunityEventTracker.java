/*
 * Receives ad-opportunity events and never forwards them anywhere: with the tracker toggle off it
 * returns at once, and with it on it logs a warning that the service is not initialized and the
 * event was not tracked.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.api.entities.AdOpportunityEvent;
import com.drabenex.xmediator.core.utils.XMediatorToggles;
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;

import com.drabenex.xmediator.core.utils.logging.Category;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class AdOpportunityEventTracker implements AdOpportunityEventHandler {
    @Override // com.weldedor.android.xmediator.core.internal.AdOpportunityEventHandler
    public final Object handle(AdOpportunityEvent adOpportunityEvent, Continuation continuation) {
        // Both paths complete with Unit and never suspend, so callers resume immediately.
        if (!XMediatorToggles.INSTANCE.isAdOpportunityEventTrackerEnabled()) {
            return Unit.INSTANCE;
        }
        XMediatorLogger.INSTANCE.warning(CategoryLoggersKt.getAdOpportunity(Category.Companion), () -> notTrackedMessage(adOpportunityEvent));
        return Unit.INSTANCE;
    }

    public static final String notTrackedMessage(AdOpportunityEvent adOpportunityEvent) {
        return "Service not initialized, event not tracked: " + adOpportunityEvent;
    }
}
