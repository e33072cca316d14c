/*
 * Continuation for AppInitContext.initialize that holds the resumed result and the label.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.ContinuationImpl;

public final class AppInitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AppInitContext owner;

    public AppInitContinuation(AppInitContext appInitContext, ContinuationImpl continuation) {
        super(continuation);
        this.owner = appInitContext;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // After storing the result and setting the top bit of label, re-enters initialize with a
        // null first argument and this continuation.
        return this.owner.initialize(null, this);
    }
}
