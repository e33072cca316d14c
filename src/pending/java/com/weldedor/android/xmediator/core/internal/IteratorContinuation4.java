/*
 * Holds the resumption state for PurchaseTrackerImpl.notifyUnconvertedPurchases. When resumed, it
 * records the result, sets the sign bit of label and hands itself back to that method.
 */
package com.weldedor.android.xmediator.core.internal;

import java.util.Iterator;

import unnamed.ContinuationImpl;

public final class IteratorContinuation4 extends ContinuationImpl {
    public Object result;
    public int label;
    public final PurchaseTrackerImpl owner;
    /**
     * Not assigned in this class; any value it holds is put there by code that holds this
     * continuation.
     */
    public Iterator iterator;

    public IteratorContinuation4(PurchaseTrackerImpl purchaseTrackerImpl, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = purchaseTrackerImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.notifyUnconvertedPurchases(this);
    }
}
