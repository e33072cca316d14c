/*
 * Saved-state record for suspended SuspendCallHandler.handle calls. It keeps the last result and
 * the flag bits so handle can continue where it stopped.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.Continuation3;

/** Continuation for [SuspendCallHandler.handle]. */
public final class SuspendContinuation2 extends Continuation3 {
    public int flags;
    public Object result;
    public final SuspendCallHandler owner;

    public SuspendContinuation2(SuspendCallHandler suspendCallHandler, Continuation3 continuation) {
        super(continuation);
        this.owner = suspendCallHandler;
    }

    /**
     * Stores the result and re-enters the handler with this continuation.
     *
     * @param result suspension result.
     * @return the handler's result.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit tells handle that this is a resume rather than a fresh call.
        this.flags |= Integer.MIN_VALUE;
        return owner.handle(this);
    }
}
