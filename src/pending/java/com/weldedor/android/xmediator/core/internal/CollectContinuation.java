/*
 * Saved state for Collector.collect, holding the collected value, the current item and the
 * iterator across suspensions. Each resume stores the result, sets the top bit of stateBits and
 * re-enters collect with this object, which carries everything needed to continue.
 */
package com.weldedor.android.xmediator.core.internal;

import java.util.Iterator;

import unnamed.Continuation3;

public final class CollectContinuation extends Continuation3 {
    public Object collected;
    public Object currentItem;
    public Iterator iterator;
    public Object result;
    public int stateBits;
    public final Collector collector;

    public CollectContinuation(Collector collector, Continuation3 continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit is set on every resume before collect is called again with this same object.
        this.stateBits |= Integer.MIN_VALUE;
        return Collector.collect(this.collector, this);
    }
}
