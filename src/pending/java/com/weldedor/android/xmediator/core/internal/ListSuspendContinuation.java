/*
 * Continuation for ListProcessor.process that keeps the item list across a suspension. On resume
 * it records the result, flags itself and re-enters process, passing nulls and zeros that the
 * saved state replaces.
 */
package com.weldedor.android.xmediator.core.internal;

import java.util.List;

import unnamed.ContinuationImpl;

public final class ListSuspendContinuation extends ContinuationImpl {
    public List items;
    public Object result;
    public int this$bitfield0;
    public final ListProcessor this$0;

    public ListSuspendContinuation(ListProcessor listProcessor, ContinuationImpl c) {
        super(c);
        this.this$0 = listProcessor;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sign bit marks the call as resumed.
        this.this$bitfield0 |= Integer.MIN_VALUE;
        return this.this$0.process(null, 0L, 0, this);
    }
}
