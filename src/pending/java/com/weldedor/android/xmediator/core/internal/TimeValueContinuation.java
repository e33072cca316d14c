/*
 * Saved-state record for suspended SessionTracker.readTimeValue calls, which carries the last
 * result and the state bits.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.Continuation3;

/** Continuation for [SessionTracker.readTimeValue]. */
public final class TimeValueContinuation extends Continuation3 {
    public Object result;
    public int state;
    public final SessionTracker owner;

    public TimeValueContinuation(SessionTracker sessionTracker, Continuation3 continuation) {
        super(continuation);
        this.owner = sessionTracker;
    }

    /**
     * Stores the result and re-enters the tracker call with this continuation.
     *
     * @param result suspension result.
     * @return the tracker call's result.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks a resume, so readTimeValue reads from this object instead of
        // from its null argument.
        this.state |= Integer.MIN_VALUE;
        return owner.readTimeValue(null, this);
    }
}
