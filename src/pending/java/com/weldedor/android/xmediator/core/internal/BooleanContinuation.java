/*
 * Keeps the state of RequestRetrier.sendRequest across suspensions, including the error report,
 * the retry flag and the label. On resumption, invokeSuspend records the result and calls
 * sendRequest again with this object, which carries the saved state.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.ContinuationImpl;

public final class BooleanContinuation extends ContinuationImpl {
    public ErrorReport report;
    public boolean retry;
    public Object result;
    public int label;
    public final RequestRetrier this$0;

    public BooleanContinuation(RequestRetrier requestRetrier, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = requestRetrier;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Flags the call as resumed from a suspension.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.sendRequest(null, false, this);
    }
}
