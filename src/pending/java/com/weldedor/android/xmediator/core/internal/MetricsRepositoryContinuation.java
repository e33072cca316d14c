/*
 * Resumption frame for MetricsRepository.getMetrics that keeps a key, the label and the last
 * result across suspension. On resume it sets label's sign bit and calls getMetrics with a null
 * string and itself.
 */
package com.weldedor.android.xmediator.core.internal;

public final class MetricsRepositoryContinuation extends unnamed.ContinuationImpl {
    public String key;
    public Object result;
    public int label;
    public final MetricsRepository owner;
    
    public MetricsRepositoryContinuation(MetricsRepository owner, unnamed.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }
    
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return owner.getMetrics((String) null, (unnamed.ContinuationImpl) this);
    }
}
