/*
 * Saved state for resuming WaterfallProcessor.process, keeping both iterators, the current step
 * and an evaluation context between suspensions.
 */
package com.weldedor.android.xmediator.core.internal;

import java.util.Iterator;

import unnamed.Continuation3;

/**
 * Suspension state of {@link WaterfallProcessor#process}.
 */
public final class WaterfallContinuation extends Continuation3 {

    public final WaterfallProcessor owner;

    public Object result2;
    public Iterator iterator;
    public int resultFlags;
    public WaterfallStep current;
    public Iterator nestedIterator;
    public EvaluationContext result;

    public WaterfallContinuation(WaterfallProcessor owner, Continuation3 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The resumed value goes into result2, not result, which holds an EvaluationContext;
        // process is then called again with this object.
        this.result2 = result;
        this.resultFlags |= Integer.MIN_VALUE;
        return this.owner.process(this);
    }
}
