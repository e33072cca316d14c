/*
 * Continuation for LoggingCacheDecorator.write: invokeSuspend records the resumed value, sets the
 * top bit of label and calls write with 0L, null and itself. The timestamp field is not written in
 * this class.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.ContinuationImpl;

public final class CacheWriteContinuation extends ContinuationImpl {
    public Long timestamp;
    public Object result;
    public int label;

    public final LoggingCacheDecorator decorator;

    public CacheWriteContinuation(LoggingCacheDecorator decorator, ContinuationImpl continuation) {
        super(continuation);
        this.decorator = decorator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= -2147483648;
        return this.decorator.write(0L, null, this);
    }
}
