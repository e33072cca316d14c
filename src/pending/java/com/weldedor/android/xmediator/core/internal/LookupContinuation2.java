/*
 * Continuation for MediationNamesRepository.saveMappings that keeps a key string across
 * suspension. On resume it stores the result, sets label's top bit, and calls saveMappings again
 * with a null argument and itself.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.ContinuationImpl;

public final class LookupContinuation2 extends ContinuationImpl {
    public String key;
    public Object result;
    public int label;
    public final MediationNamesRepository this$0;

    public LookupContinuation2(MediationNamesRepository mediationNamesRepository, ContinuationImpl step2) {
        super(step2);
        this.this$0 = mediationNamesRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.saveMappings(null, this);
    }
}
