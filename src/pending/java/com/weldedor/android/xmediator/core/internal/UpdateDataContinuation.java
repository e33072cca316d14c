/*
 * Continuation for SafeDataStore.updateData: it re-enters updateData with this object when a
 * suspended update resumes.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.Continuation2;
import unnamed.Continuation3;

public final class UpdateDataContinuation extends Continuation3 {
    public final SafeDataStore owner;
    public int resumeState;
    public Object result;

    public UpdateDataContinuation(SafeDataStore owner, Continuation2 sc) {
        super(sc);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit is set before updateData is called again with a null first argument and
        // this object as the continuation.
        this.resumeState |= Integer.MIN_VALUE;
        return owner.updateData(null, this);
    }
}
