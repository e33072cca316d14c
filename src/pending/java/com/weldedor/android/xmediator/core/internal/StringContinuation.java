/*
 * Continuation for LoggingCacheDecorator.save that holds a text value, the resumed result and the
 * label; invokeSuspend records the result and re-enters save with a null entity and itself as the
 * continuation.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.ib0;
import unnamed.kb0;

public final class StringContinuation extends kb0 {
    public String text;
    public Object result;
    public int label;
    public final LoggingCacheDecorator decorator;

    public StringContinuation(LoggingCacheDecorator loggingCacheDecorator, kb0 continuation) {
        super(continuation);
        this.decorator = loggingCacheDecorator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the call as a resumption of this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.decorator.save((WaterfallResultEntity) null, (ib0) this);
    }
}
