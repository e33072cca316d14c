/*
 * Keeps the suspended state of ReadySource.awaitReady. invokeSuspend stores the resume value in
 * result, tags label, and calls awaitReady again with itself as the continuation, so that call
 * picks up where it stopped.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.ContinuationImpl;

public final class AwaitReadyContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ReadySource this$0;

    public AwaitReadyContinuation(ReadySource readySource, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = readySource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as resumed from this continuation
        this.label |= Integer.MIN_VALUE;
        return this.this$0.awaitReady(this);
    }
}
