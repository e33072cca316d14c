/*
 * Carries a suspended AdapterCache.getOrLoadAdapter call between resumptions, keeping a String and
 * a Mutex across the suspension. Resuming sets the label's high bit and re-enters the call with a
 * null key.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlinx.coroutines.sync.Mutex;

import unnamed.ContinuationImpl;

public final class SuspendCallContinuation4 extends ContinuationImpl {
    public String L$0;
    public Mutex L$1;
    public int label;
    public Object result;
    public final AdapterCache cache;

    public SuspendCallContinuation4(AdapterCache cache, ContinuationImpl continuation) {
        super(continuation);
        this.cache = cache;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.cache.getOrLoadAdapter((String) null, this);
    }
}
