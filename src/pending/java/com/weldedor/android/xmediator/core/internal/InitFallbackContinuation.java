/*
 * Continuation for InitFallbackResolver.serveFromDisk. On resume it stores the result, sets the
 * resumed flag and re-enters serveFromDisk, where the null argument is a placeholder.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.ContinuationImpl;

public final class InitFallbackContinuation extends ContinuationImpl {
    public Object result;
    public int this$bitfield0;
    public final InitFallbackResolver this$0;

    public InitFallbackContinuation(InitFallbackResolver initFallbackResolver, ContinuationImpl c) {
        super(c);
        this.this$0 = initFallbackResolver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sign bit marks the call as resumed.
        this.this$bitfield0 |= Integer.MIN_VALUE;
        return this.this$0.serveFromDisk(null, this);
    }
}
