package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.api.entities.AdOpportunityEvent;
import com.drabenex.xmediator.core.utils.XMediatorToggles;
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;

import kotlin.Unit;

/**
 * Never records the event. It only logs a warning while the toggle is on.
 */
public final class AdOpportunityEventTracker implements AdOpportunityEventHandler {
    @Override // com.weldedor.android.xmediator.core.internal.AdOpportunityEventHandler
    public final Object track(AdOpportunityEvent adOpportunityEvent, unnamed.ContinuationCallback continuationCallback) {
        // With the toggle off, it returns without logging anything.
        if (!XMediatorToggles.INSTANCE.isAdOpportunityEventTrackerEnabled$com_weldedor_android_xmediator_core()) {
            return Unit.INSTANCE;
        }
        XMediatorLogger.INSTANCE.warning_brL6HTI(OpportunityLogTags.tag, new unnamed.LambdaFunction0(adOpportunityEvent, 8));
        return Unit.INSTANCE;
    }

    /**
     * Text for the warning logged by track.
     */
    public static final String notTrackedMessage(AdOpportunityEvent adOpportunityEvent) {
        return "Service not initialized, event not tracked: " + adOpportunityEvent;
    }
}
