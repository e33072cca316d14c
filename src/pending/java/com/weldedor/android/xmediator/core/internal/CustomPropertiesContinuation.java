/*
 * Holds the saved state of a suspended requestWaterfall call on its resolver and re-enters that
 * call, with this object as continuation, when resumed.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.ContinuationImpl;

public final class CustomPropertiesContinuation extends ContinuationImpl {
    public Object firstArg;
    public Object secondArg;
    public Object result;
    public int label;
    public final WaterfallResolver owner;

    public CustomPropertiesContinuation(WaterfallResolver instanceResolver2, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = instanceResolver2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of label marks this continuation as being resumed, the Kotlin
        // coroutine convention by which the suspending method recognizes and reuses its own state.
        this.label |= 0x80000000;
        return this.owner.requestWaterfall(null, null, null, this);
    }
}
