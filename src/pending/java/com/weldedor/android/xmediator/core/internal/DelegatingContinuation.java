/*
 * Continuation for NativeCrashReporter.loadReportedIds. Each resume stores the value in result,
 * sets the top bit of label, and calls loadReportedIds again with this object.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.ContinuationImpl;

public final class DelegatingContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final NativeCrashReporter owner;

    public DelegatingContinuation(NativeCrashReporter owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadReportedIds(this);
    }
}
