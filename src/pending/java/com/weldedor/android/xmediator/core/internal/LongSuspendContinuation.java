/*
 * Holds the suspended state of ImpressionRepository.deleteImpressionsOlderThan, keeping the saved
 * long and the resume result while that call is suspended.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.n91;

public final class LongSuspendContinuation extends n91 {
    public long J$0;
    public Object result;
    public int label;
    public final ImpressionRepository this$0;

    public LongSuspendContinuation(ImpressionRepository impressionRepository, n91 continuation) {
        super(continuation);
        this.this$0 = impressionRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before re-entering the method with this object, so the
        // re-entered call is given the flagged label and the stored result.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.deleteImpressionsOlderThan(0L, this);
    }
}
