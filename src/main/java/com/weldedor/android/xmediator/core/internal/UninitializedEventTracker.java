/*
 * EventTracker for use before initialization: each tracking call ignores its event and logs a
 * warning under the event-tracking tag. Nothing is stored or replayed, so events tracked through
 * this object are dropped. The three static methods hold the warning texts for ad opportunity, app
 * event and purchase calls.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.api.entities.AdOpportunityEvent;
import com.drabenex.xmediator.core.api.entities.AppEvent;
import com.drabenex.xmediator.core.api.entities.PurchaseEvent;
import com.drabenex.xmediator.core.utils.logging.Category;
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;

public final class UninitializedEventTracker implements EventTracker {
    /**
     * Message text for an ad-opportunity call made before initialization.
     */
    public static final String adOpportunityBeforeInitMessage() {
        return "AdOpportunity tracking was called before init";
    }

    public static final String appEventBeforeInitMessage() {
        return "AppEvent tracking was called before init";
    }

    public static final String purchaseBeforeInitMessage() {
        return "Purchase tracking was called before init";
    }

    @Override
    public final void trackAdOpportunity(AdOpportunityEvent adOpportunityEvent) {
        XMediatorLogger.INSTANCE.warning(CategoryLoggersKt.getEvents(Category.Companion), UninitializedEventTracker::adOpportunityBeforeInitMessage);
    }

    @Override
    public final void trackAppEvent(AppEvent appEvent) {
        // Logs the warning under the same tag as the other two calls; the event is dropped.
        XMediatorLogger.INSTANCE.warning(CategoryLoggersKt.getEvents(Category.Companion), UninitializedEventTracker::appEventBeforeInitMessage);
    }

    @Override
    public final void trackPurchase(PurchaseEvent purchaseEvent) {
        XMediatorLogger.INSTANCE.warning(CategoryLoggersKt.getEvents(Category.Companion), UninitializedEventTracker::purchaseBeforeInitMessage);
    }
}
