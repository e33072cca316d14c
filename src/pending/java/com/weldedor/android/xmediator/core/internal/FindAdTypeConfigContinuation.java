/*
 * Keeps the suspended state of ActionSource.findAdTypeConfig, with L$0 holding a String across the
 * suspension. invokeSuspend saves the resume value in result, tags label, and re-enters
 * findAdTypeConfig with itself as the continuation.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.ContinuationImpl;

public final class FindAdTypeConfigContinuation extends ContinuationImpl {
    public String L$0;
    public Object result;
    public int label;
    public final ActionSource this$0;

    public FindAdTypeConfigContinuation(ActionSource actionSource, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = actionSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as resumed from this continuation
        this.label |= Integer.MIN_VALUE;
        return this.this$0.findAdTypeConfig(null, this);
    }
}
