/*
 * Holds the state of a suspended loadAdvertisingId call. Resuming stores the result, sets the
 * label's sign bit, and calls the static SdkInitializer2.loadAdvertisingId again with the
 * initializer, null and itself.
 */
package com.weldedor.android.xmediator.core.internal;

public final class ResolveContinuation extends unnamed.ContinuationImpl {
    public Object result;
    public final SdkInitializer2 initializer;
    public int label;

    public ResolveContinuation(SdkInitializer2 resolver, unnamed.ContinuationImpl completion) {
        super(completion);
        this.initializer = resolver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return SdkInitializer2.loadAdvertisingId(this.initializer, null, this);
    }
}
