/*
 * Continuation object passed to ServerBidParamsFetcher.loadNetworkParams. Alongside result and
 * label, it carries a response, a cache, a success value and a timestamp. invokeSuspend saves the
 * resumed value, sets the sign bit of label and re-enters loadNetworkParams with a null argument
 * and this object.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.domain.core.Either;

import unnamed.SuspendContinuation;

public final class NetworkParamsContinuation extends SuspendContinuation {
    public AdPartner response;
    public SystemClock2 cache;
    public Either.Success success;
    public long timestamp;
    public Object result;
    public int label;
    public final ServerBidParamsFetcher owner;

    public NetworkParamsContinuation(ServerBidParamsFetcher serverBidParamsFetcher, SuspendContinuation continuation) {
        super(continuation);
        this.owner = serverBidParamsFetcher;
    }
    @Override
    public final Object invokeSuspend(Object data) {
        this.result = data;
        this.label |= Integer.MIN_VALUE;
        return ServerBidParamsFetcher.loadNetworkParams(this.owner, null, this);
    }
}
