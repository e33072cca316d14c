/*
 * Continuation for SessionTracker.update that needs only the resumed result and a label.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.ContinuationImpl;

public final class SessionUpdateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SessionTracker tracker;

    public SessionUpdateContinuation(SessionTracker sessionTracker, ContinuationImpl continuation) {
        super(continuation);
        this.tracker = sessionTracker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Records the result, sets the top bit of label and re-enters update with this object.
        this.label |= Integer.MIN_VALUE;
        return this.tracker.update(this);
    }
}
