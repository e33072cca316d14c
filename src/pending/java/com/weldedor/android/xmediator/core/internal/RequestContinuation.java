/*
 * Saved state for CircuitBreaker.executeWithBreaker, holding the request and its key between
 * suspensions. On resume it stores the result, sets the top bit of stateBits and calls
 * executeWithBreaker again with null arguments and this object, so the call continues from the
 * saved fields.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.Continuation2;
import unnamed.Continuation3;

public final class RequestContinuation extends Continuation3 {
    public Object request;
    public String key;
    public Object result;
    public int stateBits;
    public final CircuitBreaker circuitBreaker;

    public RequestContinuation(CircuitBreaker circuitBreaker, Continuation2 continuation2) {
        super(continuation2);
        this.circuitBreaker = circuitBreaker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return this.circuitBreaker.executeWithBreaker((CircuitRequest) null, (String) null, (Continuation2) this);
    }
}
