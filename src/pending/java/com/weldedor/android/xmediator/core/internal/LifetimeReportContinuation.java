/*
 * Saved state for a suspended getLifetimeReport call on the session stats repository; resuming
 * stores the result, flags the label's top bit and re-enters that method with this continuation.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.ContinuationImpl;

public final class LifetimeReportContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SessionStatsRepositoryImpl owner;

    public LifetimeReportContinuation(SessionStatsRepositoryImpl sessionStatsRepositoryImpl, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = sessionStatsRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return owner.getLifetimeReport(this);
    }
}
