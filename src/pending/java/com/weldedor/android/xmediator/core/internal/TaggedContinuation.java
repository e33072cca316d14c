/*
 * Continuation state for ImpressionRepository.getImpressionsCount. It keeps the resumed value and
 * a label, and on resumption calls back into that method with itself as the continuation.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.Continuation3;

public final class TaggedContinuation extends Continuation3 {
    public int label;
    public Object result;
    public final ImpressionRepository owner;

    public TaggedContinuation(ImpressionRepository impressionRepository, Continuation3 continuation) {
        super(continuation);
        this.owner = impressionRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label is set before re-entering. The first argument is passed as null, so
        // the call relies on state held here.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getImpressionsCount(null, this);
    }
}
