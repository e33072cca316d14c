/*
 * Resumption frame for ReadySource.awaitReady that keeps the label and last result. On resume it
 * sets label's sign bit and calls awaitReady with two zeros and itself.
 */
package com.weldedor.android.xmediator.core.internal;

public final class ReadySourceAwaitContinuation extends unnamed.ContinuationImpl {
    public Object result;
    public int label;
    public final ReadySource owner;
    
    public ReadySourceAwaitContinuation(ReadySource owner, unnamed.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }
    
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return owner.awaitReady(0L, 0L, this);
    }
}
