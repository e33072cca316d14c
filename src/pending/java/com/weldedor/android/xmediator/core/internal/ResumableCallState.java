/*
 * Continuation for CdnFallbackCache.load. On resumption it saves the incoming result, marks state
 * with Integer.MIN_VALUE as a resumed call under the Kotlin suspend convention, and hands itself
 * back to load.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.ContinuationImpl;

public final class ResumableCallState extends ContinuationImpl {
    public java.lang.Object result;
    public int state;
    public final com.weldedor.android.xmediator.core.internal.CdnFallbackCache owner;

    public ResumableCallState(com.weldedor.android.xmediator.core.internal.CdnFallbackCache owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return owner.load(null, this);
    }
}
