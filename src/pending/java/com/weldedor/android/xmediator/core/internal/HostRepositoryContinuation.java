/*
 * Resumption frame for HostRepository.load that keeps the label and last result. On resume it sets
 * label's sign bit and calls load with a null string and itself.
 */
package com.weldedor.android.xmediator.core.internal;

public final class HostRepositoryContinuation extends unnamed.ContinuationImpl {
    public Object result;
    public int label;
    public final HostRepository owner;
    
    public HostRepositoryContinuation(HostRepository owner, unnamed.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }
    
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return owner.load((String) null, (unnamed.ContinuationImpl) this);
    }
}
