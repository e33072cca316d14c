/*
 * Continuation for SessionTracker.initInstallTime. It holds only the result and the flag, and on
 * resume re-enters initInstallTime with itself so the tracker continues from its saved state.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.ContinuationImpl;

public final class InstallTimeContinuation extends ContinuationImpl {
    public Object result;
    public int this$bitfield0;
    public final SessionTracker this$0;

    public InstallTimeContinuation(SessionTracker sessionTracker, ContinuationImpl c) {
        super(c);
        this.this$0 = sessionTracker;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sign bit marks the call as resumed.
        this.this$bitfield0 |= Integer.MIN_VALUE;
        return this.this$0.initInstallTime(this);
    }
}
