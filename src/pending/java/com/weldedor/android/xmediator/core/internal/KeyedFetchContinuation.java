/*
 * Holds the state of a suspended fetch on LoggingCacheDecorator. Resuming stores the result, sets
 * the label's sign bit to mark the call as a resumption, and calls fetch again with a null String
 * and itself.
 */
package com.weldedor.android.xmediator.core.internal;

public final class KeyedFetchContinuation extends unnamed.ContinuationImpl {
    public Object result;
    public final LoggingCacheDecorator decorator;
    public int label;

    public KeyedFetchContinuation(LoggingCacheDecorator loadKeyedFetcher, unnamed.ContinuationImpl completion) {
        super(completion);
        this.decorator = loadKeyedFetcher;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.decorator.fetch((String) null, (unnamed.ContinuationCallback) this);
    }
}
