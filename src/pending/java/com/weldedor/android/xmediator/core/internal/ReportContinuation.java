/*
 * Continuation object for RequestReporter.report. It holds the pending request between
 * suspensions. On resume it stores the result, sets the sign bit of state, and calls report again
 * with a null request and itself.
 */
package com.weldedor.android.xmediator.core.internal;

public final class ReportContinuation extends unnamed.ContinuationImpl {
    public Object result;
    public ResolveRequest pendingRequest;
    public final RequestReporter owner;
    public int state;

    public ReportContinuation(RequestReporter requestReporter, unnamed.ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = requestReporter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.report(null, this);
    }
}
