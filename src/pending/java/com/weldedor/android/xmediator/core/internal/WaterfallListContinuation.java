/*
 * Resumption state for LoggingCacheDecorator.cacheAll, keeping an items list across the
 * suspension. invokeSuspend stores the result, flags state with Integer.MIN_VALUE, and calls
 * cacheAll again with this object so it continues from the saved state.
 */
package com.weldedor.android.xmediator.core.internal;

import java.util.List;

import unnamed.ContinuationImpl;

public final class WaterfallListContinuation extends ContinuationImpl {
    public List items;
    public Object result;
    public final com.weldedor.android.xmediator.core.internal.LoggingCacheDecorator owner;
    public int state;

    public WaterfallListContinuation(com.weldedor.android.xmediator.core.internal.LoggingCacheDecorator owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return owner.cacheAll(null, 0L, 0, this);
    }
}
