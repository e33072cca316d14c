/*
 * Resumption frame for FailSafeOperation.run that keeps an exception and a flag across suspension,
 * besides the label and result. On resume it sets label's sign bit and calls run with a null
 * argument and itself.
 */
package com.weldedor.android.xmediator.core.internal;

public final class FailSafeOperationContinuation extends unnamed.ContinuationImpl {
    public Exception exception;
    public boolean flag;
    public Object result;
    public int label;
    public final FailSafeOperation owner;
    
    public FailSafeOperationContinuation(FailSafeOperation owner, unnamed.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }
    
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return owner.run(null, this);
    }
}
