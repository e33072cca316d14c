/*
 * Continuation for ImpressionRepository.addImpression. It keeps the ImpressionInfo across a
 * suspension, and when resumed it records the result, flags itself and re-enters addImpression.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.ContinuationImpl;

public final class AdSuspendContinuation extends ContinuationImpl {
    public ImpressionInfo adState;
    public Object result;
    public int this$bitfield0;
    public final ImpressionRepository this$0;

    public AdSuspendContinuation(ImpressionRepository impressionRepository, ContinuationImpl c) {
        super(c);
        this.this$0 = impressionRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sign bit marks the call as resumed.
        this.this$bitfield0 |= Integer.MIN_VALUE;
        // The null impression is a placeholder; the saved adState carries the real one.
        return this.this$0.addImpression((ImpressionInfo) null, (ContinuationImpl) this);
    }
}
