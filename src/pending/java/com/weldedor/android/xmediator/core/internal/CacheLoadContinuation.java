/*
 * Continuation for LoggingCacheDecorator.load that also carries a key. invokeSuspend saves the
 * resumed value in result, sets the sign bit of label and re-enters load with 0, 0L and this
 * object.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.SuspendContinuation;

public final class CacheLoadContinuation extends SuspendContinuation {
    public Object result;
    public int label;
    public final LoggingCacheDecorator owner;

    public String key;

    public CacheLoadContinuation(LoggingCacheDecorator loggingCacheDecorator, SuspendContinuation continuation) {
        super(continuation);
        this.owner = loggingCacheDecorator;
    }

    @Override
    public final Object invokeSuspend(Object data) {
        this.result = data;
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(0, 0L, this);
    }
}
