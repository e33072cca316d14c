/*
 * Holds the saved state of a suspended ImpressionTracker2.track call and re-enters track when
 * resumed.
 */
package com.weldedor.android.xmediator.core.internal;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.ContinuationCallback;
import unnamed.ContinuationImpl;

public final class ActionContinuation2 extends ContinuationImpl {
    public ImpressionRecord request;
    public Object result;
    public int label;
    public final ImpressionTracker2 owner;

    public ActionContinuation2(ImpressionTracker2 impressionTracker, ContinuationImpl continuation) {
        super(continuation);
        this.owner = impressionTracker;
    }

    @Override  // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // Setting the top bit of label marks this object as resuming. track can then continue from
        // the request kept in these fields instead of the null record it is passed.
        this.label |= 0x80000000;
        return this.owner.track((ImpressionRecord) null, (ContinuationCallback) this);
    }
}
