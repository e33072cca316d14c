/*
 * Continuation for IterationSource.iterate. On each resume, label's top bit is set and iterate is
 * re-entered with the owner and this object.
 */
package com.weldedor.android.xmediator.core.internal;

import java.util.Iterator;

import unnamed.ContinuationImpl;

public final class IterationContinuation extends ContinuationImpl {
    public Object current;
    public Iterator iterator;
    public Object result;
    public Object value;
    public int label;
    public final IterationSource owner;

    public IterationContinuation(IterationSource owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The resumed value goes into value, not result, so result keeps whatever the iteration
        // code stored there.
        this.value = result;
        this.label |= Integer.MIN_VALUE;
        return IterationSource.iterate(this.owner, this);
    }
}
