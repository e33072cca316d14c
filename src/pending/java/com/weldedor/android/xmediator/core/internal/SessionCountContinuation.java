/*
 * Carries the suspended state of SessionTracker.incrementSessionCount. On resume it stores the
 * result, sets the top bit of label and calls incrementSessionCount again with itself.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.n91;

public final class SessionCountContinuation extends n91 {
    public Object result;
    public int label;
    public final SessionTracker owner;

    public SessionCountContinuation(SessionTracker owner, n91 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.incrementSessionCount(this);
    }
}
