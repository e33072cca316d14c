/*
 * Suspension state for KeyedLoader.load that holds a key. On resume it re-enters load with two
 * null arguments and itself.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.kb0;

public final class WoContinuation extends kb0 {

    public String key;
    public Object result;
    public int label;
    public final KeyedLoader owner;

    public WoContinuation(KeyedLoader keyedLoader, kb0 continuation) {
        super(continuation);
        this.owner = keyedLoader;
    }

    @Override
    public Object invokeSuspend(Object o) {
        result = o;
        label |= Integer.MIN_VALUE;
        return owner.load(null, null, this);
    }
}
