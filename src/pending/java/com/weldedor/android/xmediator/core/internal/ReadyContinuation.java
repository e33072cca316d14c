/*
 * Continuation for ReadySource.awaitReady. On resume it stores the value in result, sets the top
 * bit of label, and calls awaitReady again with null and this object.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.ContinuationImpl;

public final class ReadyContinuation extends ContinuationImpl {
    /**
     * A PurchaseRecord slot the owner can fill across a suspension; this class never writes it.
     */
    public PurchaseRecord request;
    public Object result;
    public int label;
    public final ReadySource owner;

    public ReadyContinuation(ReadySource owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.awaitReady((PurchaseRecord) null, (ContinuationImpl) this);
    }
}
