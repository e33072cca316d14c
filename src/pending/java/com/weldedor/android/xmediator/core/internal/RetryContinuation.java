/*
 * Saves the state of RetryLoop.retry while it is suspended: the key string, the resume value and
 * the label. On resume it calls retry again with zeroed arguments and itself.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.n91;

public final class RetryContinuation extends n91 {
    public String key;
    public Object result;
    public int label;
    public final RetryLoop this$0;

    public RetryContinuation(RetryLoop retryLoop, n91 continuation) {
        super(continuation);
        this.this$0 = retryLoop;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as a resumption before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.retry(0, 0L, this);
    }
}
