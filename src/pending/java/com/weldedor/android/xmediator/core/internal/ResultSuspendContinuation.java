/*
 * Holds the suspended state of MediationInitializer.storeAdvertisingId, keeping the resume result
 * and the step counter across suspension.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.n91;

public final class ResultSuspendContinuation extends n91 {
    public Object result;
    public int label;
    public final MediationInitializer this$0;

    public ResultSuspendContinuation(MediationInitializer mediationInitializer, n91 continuation) {
        super(continuation);
        this.this$0 = mediationInitializer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and re-enters the static method with this object, so the call
        // gets the flagged label and the stored result.
        this.label |= Integer.MIN_VALUE;
        return MediationInitializer.storeAdvertisingId(this.this$0, null, this);
    }
}
