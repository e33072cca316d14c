/*
 * Holds the state of a suspended read on a ReadySource and calls read again when resumed.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.kb0;

public final class ReadContinuation extends kb0 {
    public String key;
    public final ReadySource owner;
    public Object result;
    public int state;

    public ReadContinuation(ReadySource readySource, kb0 continuationImpl) {
        super(continuationImpl);
        this.owner = readySource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        // read is called with null and 0.0 instead of the original arguments, plus this object
        // carrying the saved result.
        return this.owner.read(null, 0.0d, this);
    }
}
