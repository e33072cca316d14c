/*
 * Suspension state for SessionConfigBuilder.buildConfig, keeping a lock-ownership flag, a cached
 * flag and a RequestState. On resume it sets label's top bit and calls buildConfig with itself.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.kb0;

public final class WjContinuation extends kb0 {

    public boolean ownsLock;

    public boolean isCached;

    public RequestState requestState;

    public Object result;

    public int label;

    public final SessionConfigBuilder owner;

    public WjContinuation(SessionConfigBuilder sessionConfigBuilder, kb0 continuation) {
        super(continuation);
        this.owner = sessionConfigBuilder;
    }

    @Override
    public Object invokeSuspend(Object o) {
        result = o;
        label |= Integer.MIN_VALUE;
        return owner.buildConfig(this);
    }
}
