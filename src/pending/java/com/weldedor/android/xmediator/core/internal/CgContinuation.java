/*
 * Suspension state for ConnectivityMonitor.waitForInit. invokeSuspend stores the resumed value,
 * sets label's top bit (label 1 becomes -2147483647) and calls waitForInit again with a null first
 * argument and itself.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.kb0;

public final class CgContinuation extends kb0 {

    public kotlin.time.b elapsed;

    public Object result;

    public int label;

    public final ConnectivityMonitor owner;

    public CgContinuation(ConnectivityMonitor connectivityMonitor, kb0 continuation) {
        super(continuation);
        this.owner = connectivityMonitor;
    }

    @Override
    public Object invokeSuspend(Object o) {
        result = o;
        label |= Integer.MIN_VALUE;
        return owner.waitForInit(null, this);
    }
}
