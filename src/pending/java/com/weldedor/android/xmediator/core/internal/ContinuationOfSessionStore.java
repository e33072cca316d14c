/*
 * Keeps the paused state of loadInstallTime. invokeSuspend stores the resumed value, sets label's
 * sign bit and re-enters loadInstallTime with this object, which carries no other saved data.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.kb0;

// Suspend state of AdSessionStore.loadInstallTime.
public final class ContinuationOfSessionStore extends kb0 {

    public Object result;
    public int label;
    public final AdSessionStore owner;

    public ContinuationOfSessionStore(AdSessionStore sessionDatastoreRepositoryImpl, kb0 continuation) {
        super(continuation);
        owner = sessionDatastoreRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        label |= Integer.MIN_VALUE;
        return owner.loadInstallTime(this);
    }
}
