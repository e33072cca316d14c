/*
 * Continuation for PurchaseRepository.getReportForSession: it keeps the session key across
 * suspension and re-enters that method when resumed.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.Continuation3;

public final class KeyLookupContinuation extends Continuation3 {
    public final PurchaseRepository owner;
    public int resumeState;
    public Object result;
    public String key;

    public KeyLookupContinuation(PurchaseRepository owner, Continuation3 sc) {
        super(sc);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit is set before getReportForSession is called again with a null key and this
        // object as the continuation.
        this.resumeState |= Integer.MIN_VALUE;
        return owner.getReportForSession((String) null, (Continuation3) this);
    }
}
