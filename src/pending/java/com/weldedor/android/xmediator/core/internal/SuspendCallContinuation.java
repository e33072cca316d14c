/*
 * Holds the saved state of a suspended WaterfallRepository.load call so that it can continue where
 * it stopped. The typed fields carry values across the suspension and label records the resume
 * point.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType;

import java.util.List;

import unnamed.ContinuationImpl;

public final class SuspendCallContinuation extends ContinuationImpl {
    public WaterfallInput L$0;
    public WaterfallRequest L$1;
    public String L$2;
    public WaterfallSettings L$3;
    public List L$4;
    public String L$5;
    public AdType L$6;
    public WaterfallOutcome L$7;
    public int label;
    public Object result;
    public final WaterfallRepository this$0;

    public SuspendCallContinuation(WaterfallRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        // Re-enters load with null arguments, so load must take its inputs back from this object;
        // the high bit set just above marks the call as a resumption.
        return this.this$0.load(null, null, null, null, null, null, this);
    }
}
