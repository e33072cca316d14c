/*
 * Implements PurchasesTracker without keeping any purchase: every report query returns a
 * PurchasesStatsReport over an empty list, notifyUnconvertedPurchases does nothing, and handle at
 * most logs an error. Each method returns Unit.INSTANCE or a report at once, so callers get their
 * result without suspending.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.api.entities.PurchaseEvent;
import com.drabenex.xmediator.core.utils.XMediatorToggles;
import com.drabenex.xmediator.core.utils.logging.Category;
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;

public final class PurchaseSegmentationTracker implements PurchasesTracker {
    @Override
    public Object notifyUnconvertedPurchases(Continuation continuationCallback) {
        return Unit.INSTANCE;
    }

    @Override
    public Object getReportRange(long j, long j2, Continuation continuationImpl) {
        // Both bounds are ignored, so any range, even an inverted one, yields the empty report.
        return new PurchasesStatsReport(CollectionsKt.emptyList());
    }

    @Override
    public Object getLifetimeReport(Continuation processContinuation3) {
        return new PurchasesStatsReport(CollectionsKt.emptyList());
    }

    @Override
    public Object getSessionReport(String str, Continuation continuationImpl) {
        return new PurchasesStatsReport(CollectionsKt.emptyList());
    }

    @Override
    public Object handle(PurchaseEvent purchaseEvent, Continuation continuationCallback) {
        // With segmentation off, the event is dropped without any log entry.
        if (!XMediatorToggles.INSTANCE.isPurchasesSegmentationEnabled()) {
            return Unit.INSTANCE;
        }

        // The lambda builds the message text only if the logger evaluates it.
        XMediatorLogger.INSTANCE.error(CategoryLoggersKt.getPurchases(Category.Companion), () -> notTrackedMessage(purchaseEvent));
        return Unit.INSTANCE;
    }

    public static final String notTrackedMessage(PurchaseEvent purchaseEvent) {
        return "Service not initialized, purchase not tracked: " + purchaseEvent;
    }
}
