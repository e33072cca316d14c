/*
 * Continuation tied to WaterfallResolver.loadInstance: each resume stores the value in result,
 * sets label's top bit and calls loadInstance(null, this). instancesResult is not assigned in this
 * class.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.ContinuationImpl;

public final class LoadInstanceContinuation extends ContinuationImpl {

    public WaterfallInstancesResult instancesResult;
    public Object result;
    public int label;

    public final WaterfallResolver owner;

    public LoadInstanceContinuation(WaterfallResolver waterfallResolver, ContinuationImpl con) {
        super(con);
        this.owner = waterfallResolver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadInstance(null, this);
    }
}
