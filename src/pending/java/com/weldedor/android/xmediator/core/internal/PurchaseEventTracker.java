/*
 * PurchaseEventSink that stores nothing. Every fetch, load and range query returns an Outcome
 * wrapping an empty collection, and flush completes at once. track only logs an error, and only
 * while the purchases-segmentation toggle is on; with the toggle off the event is dropped without
 * output.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.api.entities.PurchaseEvent;
import com.drabenex.xmediator.core.utils.XMediatorToggles;
import com.drabenex.xmediator.core.utils.logging.Category;
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;

import kotlin.Unit;

import unnamed.Continuation;
import unnamed.ContinuationImpl;
import unnamed.EmptyCollection;
import unnamed.PurchaseErrorMessage;

public final class PurchaseEventTracker implements PurchaseEventSink {
    @Override
    public final Object fetch(String str, ContinuationImpl continuation) {
        return new Outcome(EmptyCollection.INSTANCE);
    }

    @Override
    public final Object flush(Continuation continuation) {
        return Unit.INSTANCE;
    }

    @Override
    public final Object load(LoadRequest loadRequest) {
        return new Outcome(EmptyCollection.INSTANCE);
    }

    @Override
    public final Object fetchRange(long j, long j2, ContinuationImpl continuation) {
        return new Outcome(EmptyCollection.INSTANCE);
    }

    @Override
    public final Object track(PurchaseEvent purchaseEvent, Continuation continuation) {
        // Returns before any logging, so with the toggle disabled nothing is written.
        if (!XMediatorToggles.INSTANCE.isPurchasesSegmentationEnabled$com_weldedor_android_xmediator_core()) {
            return Unit.INSTANCE;
        }
        XMediatorLogger xMediatorLogger = XMediatorLogger.INSTANCE;
        Category.Companion.getClass();
        xMediatorLogger.error_brL6HTI(PurchaseLogging.CATEGORY, new PurchaseErrorMessage(purchaseEvent, 5));
        return Unit.INSTANCE;
    }

    /**
     * Builds the text for a purchase that could not be tracked by appending the event's toString.
     */
    public static final String notInitializedMessage(PurchaseEvent purchaseEvent) {
        return "Service not initialized, purchase not tracked: " + purchaseEvent;
    }
}
