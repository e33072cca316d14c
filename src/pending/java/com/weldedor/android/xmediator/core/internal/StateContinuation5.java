/*
 * Continuation for StateLoader.load: on resumption it stores the result, sets the top bit of label
 * and calls load again with itself, so load continues from its saved state.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.n91;

public final class StateContinuation5 extends n91 {
    public final StateLoader loader;
    public Object result;
    public int label;
    public LoadedState state;

    public StateContinuation5(StateLoader loader, n91 continuation) {
        super(continuation);
        this.loader = loader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.loader.load(this);
    }
}
