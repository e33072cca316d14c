/*
 * Keeps the result and state of a suspended WaterfallCache lookup and calls lookup again when
 * resumed.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.kb0;

public final class StringLookupContinuation extends kb0 {
    public final WaterfallCache owner;
    public Object result;
    public int state;
    public String key;

    public StringLookupContinuation(WaterfallCache waterfallCache, kb0 continuationImpl) {
        super(continuationImpl);
        this.owner = waterfallCache;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        // lookup gets a null key and this object, whose result field now holds the value it
        // resumed with.
        return this.owner.lookup((String) null, (kb0) this);
    }
}
