/*
 * Continuation for the suspending TimedOwner.run call. On resume it stores the value in result,
 * sets the sign bit of label and calls run again with 0, 0L and itself; key holds state across
 * suspension.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.Continuation3;

public final class TimedContinuation extends Continuation3 {
    public String key;
    public Object result;
    public int label;
    public final TimedOwner timedCallable;

    public TimedContinuation(TimedOwner timedOwner, Continuation3 continuation3) {
        super(continuation3);
        this.timedCallable = timedOwner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return timedCallable.run(0, 0L, this);
    }
}
