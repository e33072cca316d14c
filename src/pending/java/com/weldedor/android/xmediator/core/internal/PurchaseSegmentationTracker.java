package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.api.entities.PurchaseEvent;
import com.drabenex.xmediator.core.utils.XMediatorToggles;
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;

import kotlin.Unit;

import unnamed.ContinuationCallback;
import unnamed.ContinuationImpl;
import unnamed.EmptyList;
import unnamed.SwitchInvoker;

/**
 * Inert tracker. Every query returns an empty list, and flush and track store nothing.
 */
public final class PurchaseSegmentationTracker implements PurchaseTracker2 {
    @Override
    public Object flush(ContinuationCallback continuationCallback) {
        return Unit.INSTANCE;
    }

    @Override
    public Object loadRange(long j, long j2, ContinuationImpl continuationImpl) {
        return new ListResult(EmptyList.INSTANCE);
    }

    @Override
    public Object report(ProcessContinuation3 processContinuation3) {
        return new ListResult(EmptyList.INSTANCE);
    }

    @Override
    public Object fetchPurchases(String str, ContinuationImpl continuationImpl) {
        return new ListResult(EmptyList.INSTANCE);
    }

    @Override
    public Object track(PurchaseEvent purchaseEvent, ContinuationCallback continuationCallback) {
        // With the toggle off, tracking is silent. With it on, each call logs an error because
        // nothing is recorded.
        if (!XMediatorToggles.INSTANCE.isPurchasesSegmentationEnabled$com_weldedor_android_xmediator_core()) {
            return Unit.INSTANCE;
        }

        XMediatorLogger.INSTANCE.error_brL6HTI(PurchaseLogTag.TAG, new SwitchInvoker(purchaseEvent, 4));
        return Unit.INSTANCE;
    }

    public static final String notTrackedMessage(PurchaseEvent purchaseEvent) {
        // Includes the event's toString output in the log text.
        return "Service not initialized, purchase not tracked: " + purchaseEvent;
    }
}
