/*
 * Continuation for ChildConsentSanitizer.sanitize that holds a Device, a receiver, the resumed
 * result and the label; invokeSuspend records the result and re-enters sanitize with a null
 * argument and itself as the continuation.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.kb0;

public final class DataSourceContinuation extends kb0 {
    public Device device;
    public ChildConsentSanitizer receiver;
    public Object result;
    public int label;
    public final ChildConsentSanitizer sanitizer;

    public DataSourceContinuation(ChildConsentSanitizer childConsentSanitizer, kb0 continuation) {
        super(continuation);
        this.sanitizer = childConsentSanitizer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the call as a resumption of this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.sanitizer.sanitize(null, this);
    }
}
