/*
 * Resumption state for IteratorOwner.run. When resumed, it records the result, sets the sign bit
 * of state and calls run with itself, so run gets back this object and its stored iterator.
 */
package com.weldedor.android.xmediator.core.internal;

import java.util.Iterator;

import unnamed.n91;

public final class IteratorOwnerContinuation extends n91 {
    /**
     * Not assigned here. It keeps an iterator on this object between calls to run.
     */
    public Iterator iterator;
    public Object result;
    public final IteratorOwner owner;
    public int state;

    public IteratorOwnerContinuation(IteratorOwner iteratorOwner, n91 continuation) {
        super(continuation);
        this.owner = iteratorOwner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.run(this);
    }
}
