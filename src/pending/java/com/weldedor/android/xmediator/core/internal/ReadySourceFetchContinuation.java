/*
 * Resumption frame for ReadySource.fetch that keeps a key, the label and the last result. On
 * resume it sets label's sign bit and calls fetch with a null string and itself.
 */
package com.weldedor.android.xmediator.core.internal;

public final class ReadySourceFetchContinuation extends unnamed.ContinuationImpl {
    public String key;
    public Object result;
    public int label;
    public final ReadySource owner;
    
    public ReadySourceFetchContinuation(ReadySource owner, unnamed.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }
    
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return owner.fetch((String) null, (unnamed.ContinuationImpl) this);
    }
}
