/*
 * Saved state for RemoteConfigStore.saveRemoteConfig. On resume it records the result, sets the
 * top bit of stateBits and calls saveRemoteConfig again with a null first argument and this object
 * as the continuation.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.Continuation3;

public final class ResultContinuation extends Continuation3 {
    public Object result;
    public int stateBits;
    public final RemoteConfigStore store;

    public ResultContinuation(RemoteConfigStore store, Continuation3 continuation) {
        super(continuation);
        this.store = store;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return this.store.saveRemoteConfig(null, this);
    }
}
