/*
 * Continuation state for ImpressionRepository.updateDuration. When resumed, it keeps the result,
 * sets the sign bit of the label and calls updateDuration again with itself.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.n91;

public final class DelayContinuation extends n91 {
    public final ImpressionRepository owner;
    public Object result;
    public int label;

    public DelayContinuation(ImpressionRepository impressionRepository, n91 continuation) {
        super(continuation);
        this.owner = impressionRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.updateDuration(null, 0L, this);
    }
}
