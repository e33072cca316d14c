/*
 * Suspension frame for the owning service's promotePendingLazy, which reads and writes these
 * fields. Resuming records the incoming result, marks label and calls promotePendingLazy again
 * with this same frame.
 */
package com.weldedor.android.xmediator.core.internal;

import java.util.Iterator;

import unnamed.ContinuationImpl;

/**
 * Frame for promotePendingLazy. iterator holds the loop position, so iteration continues where it
 * suspended.
 */
public final class IteratorContinuation2 extends ContinuationImpl {
    public Iterator iterator;
    public Object result;
    public int label;
    public final AdRepositoryFillerServiceDefault owner;

    public IteratorContinuation2(AdRepositoryFillerServiceDefault owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks the frame as resumed, while the lower bits of label are kept.
        this.label |= Integer.MIN_VALUE;
        return this.owner.promotePendingLazy(this);
    }
}
