/*
 * Resumption frame for AdapterLoader.load. Across suspension it keeps an adapter, two maps, an
 * AdapterLoader reference, the label and the last result. On resume it sets label's sign bit and
 * calls load with three nulls and itself.
 */
package com.weldedor.android.xmediator.core.internal;

import java.util.LinkedHashMap;

public final class RequestPipelineContinuation extends unnamed.ContinuationImpl {
    public MediationAdapter adapter;
    public LinkedHashMap first;
    public LinkedHashMap second;
    public AdapterLoader owner;
    public Object result;
    public int label;
    public final AdapterLoader loader;
    
    public RequestPipelineContinuation(AdapterLoader loader, unnamed.ContinuationImpl completion) {
        super(completion);
        this.loader = loader;
    }
    
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return loader.load(null, null, null, this);
    }
}
