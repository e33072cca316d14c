/*
 * Continuation for ServerBidParamsLoader.resolveServerParams. The timestamp, success, request and
 * response fields keep that call's state across suspension. On resume it stores the value in
 * result, sets the sign bit of label and calls the static resolveServerParams again with the
 * owner, null and itself.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.domain.core.Either;

import unnamed.Continuation3;

public final class LoadResultContinuation extends Continuation3 {
    public Object result;
    public int label;
    public long timestamp;
    public Either.Success success;
    public LoadRequest request;
    public ServerParams response;
    public final ServerBidParamsLoader owner;

    public LoadResultContinuation(
            ServerBidParamsLoader owner,
            Continuation3 continuation3
    ) {
        super(continuation3);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return ServerBidParamsLoader.resolveServerParams(owner, null, this);
    }
}
