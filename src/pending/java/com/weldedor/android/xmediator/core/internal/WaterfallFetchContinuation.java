/*
 * Resumption frame for CircuitBreakerWaterfallSource.fetchPhaseWaterfall that keeps the label and
 * last result. On resume it sets label's sign bit and calls fetchPhaseWaterfall with a null
 * request and itself.
 */
package com.weldedor.android.xmediator.core.internal;

public final class WaterfallFetchContinuation extends unnamed.ContinuationImpl {
    public Object result;
    public int label;
    public final CircuitBreakerWaterfallSource owner;
    
    public WaterfallFetchContinuation(CircuitBreakerWaterfallSource owner, unnamed.Continuation completion) {
        super(completion);
        this.owner = owner;
    }
    
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return owner.fetchPhaseWaterfall((PhaseRequest) null, (unnamed.Continuation) this);
    }
}
