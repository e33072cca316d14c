/*
 * Continuation for LoggingCacheDecorator.read: when resumed it stores the incoming value, sets the
 * top bit of label and calls read again, passing itself.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.ContinuationImpl;

public final class CacheReadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final LoggingCacheDecorator decorator;

    public CacheReadContinuation(LoggingCacheDecorator decorator, ContinuationImpl cont) {
        super(cont);
        this.decorator = decorator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // -2147483648 equals Integer.MIN_VALUE; the OR leaves the lower bits of label unchanged.
        this.label |= -2147483648;
        return this.decorator.read(this);
    }
}
