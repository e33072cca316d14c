/*
 * Suspended state for RetentionPurchasesManager.syncPurchases. Resuming records the value and
 * calls syncPurchases again with this object as the continuation.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.ContinuationImpl;

public final class StateContinuation2 extends ContinuationImpl {
    public Object result;
    /**
     * With the top bit set, a label of 1 reads as 0x80000001.
     */
    public int label;
    public final RetentionPurchasesManager manager;

    public StateContinuation2(RetentionPurchasesManager retentionPurchasesManager, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.manager = retentionPurchasesManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the label so the resumed call continues from the saved state
        this.label |= Integer.MIN_VALUE;
        return this.manager.syncPurchases(this);
    }
}
