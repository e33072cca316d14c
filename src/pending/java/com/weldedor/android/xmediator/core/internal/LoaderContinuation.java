/*
 * Continuation for MediationNetworkMappingService.updateMappings. On resume it stores the result,
 * sets label's top bit to mark a resumption, and calls updateMappings again with itself, which
 * takes its state from here.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.ContinuationImpl;

public final class LoaderContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MediationNetworkMappingService this$0;

    public LoaderContinuation(MediationNetworkMappingService mediationNetworkMappingService, ContinuationImpl step2) {
        super(step2);
        this.this$0 = mediationNetworkMappingService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.updateMappings(this);
    }
}
