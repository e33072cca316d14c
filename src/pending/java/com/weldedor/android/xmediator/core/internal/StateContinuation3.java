/*
 * Resumption state for SessionStatsRepository.getLifetimeReport: invokeSuspend stores the result,
 * sets the sign bit of label and calls getLifetimeReport again with this object as its
 * continuation.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.n91;

public final class StateContinuation3 extends n91 {
    public Object result;
    public int label;
    public final SessionStatsRepository this$0;

    public StateContinuation3(SessionStatsRepository sessionStatsRepository, n91 continuation) {
        super(continuation);
        this.this$0 = sessionStatsRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getLifetimeReport(this);
    }
}
