/*
 * Suspension state for InitializationCoordinator.logSelectedTestNetwork. On resume it records the
 * value, sets label's top bit and calls that method again with itself as the sole argument.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.kb0;

public final class E00Continuation extends kb0 {

    public Object result;

    public int label;

    public final InitializationCoordinator owner;

    public E00Continuation(InitializationCoordinator initializationCoordinator, kb0 continuation) {
        super(continuation);
        this.owner = initializationCoordinator;
    }

    @Override
    public Object invokeSuspend(Object o) {
        result = o;
        label |= Integer.MIN_VALUE;
        return owner.logSelectedTestNetwork(this);
    }
}
