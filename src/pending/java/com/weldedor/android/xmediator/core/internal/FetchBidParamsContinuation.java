/*
 * Keeps the state of ServerBidParamsLoader.fetchBidParams across suspension: the bid request, bid
 * state, bid context and the startedAt time, plus the resume value and the label. On resume it
 * calls fetchBidParams again with a null request and itself.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.n91;

public final class FetchBidParamsContinuation extends n91 {
    public BidRequest adRequest;
    public BidState state;
    public BidContext context;
    public long startedAt;
    public Object result;
    public int label;
    public final ServerBidParamsLoader this$0;

    public FetchBidParamsContinuation(ServerBidParamsLoader serverBidParamsLoader, n91 continuation) {
        super(continuation);
        this.this$0 = serverBidParamsLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as a resumption before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchBidParams(null, this);
    }
}
