/*
 * Continuation for InitFallbackResolver.readFromDiskCache. invokeSuspend stores the resumed value,
 * marks label's high bit and re-enters that method with a null argument, since this object carries
 * the state.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.ContinuationImpl;

public final class ResumeContinuation2 extends ContinuationImpl {
    public Object result;
    public int label;
    public final InitFallbackResolver owner;

    public ResumeContinuation2(InitFallbackResolver initFallbackResolver, ContinuationImpl completion) {
        super(completion);
        this.owner = initFallbackResolver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.readFromDiskCache(null, this);
    }
}
