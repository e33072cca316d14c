/*
 * Continuation for the static HelperMethodsKt.resolveString that keeps one string across a
 * suspension. On resume it records the result, flags itself and re-enters with null placeholders.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.utils.HelperMethodsKt;

import unnamed.ContinuationImpl;

public final class HelperSuspendContinuation extends ContinuationImpl {
    public String first;
    public Object result;
    public int this$bitfield0;

    public HelperSuspendContinuation(ContinuationImpl c) {
        super(c);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sign bit marks the call as resumed.
        this.this$bitfield0 |= Integer.MIN_VALUE;
        return HelperMethodsKt.resolveString(null, null, this);
    }
}
