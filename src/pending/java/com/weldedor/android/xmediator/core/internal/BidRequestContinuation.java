/*
 * Continuation object for BidderScope.requestBid. Its fields keep the slot, context, network,
 * tracker and times across a suspension, so the method can pick them up again when it resumes.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.domain.initialization.entities.BidSlot;
import com.drabenex.xmediator.core.domain.prebid.adapters.ClientBidderNetwork;

import unnamed.ContinuationImpl;

public final class BidRequestContinuation extends ContinuationImpl {
    public BidSlot bidSlot;
    public BidContext context;
    public Object data;
    public ClientBidderNetwork network;
    public BidSlot previousSlot;
    public BidTracker tracker;
    public long startTime;
    public long timestamp;
    public Object result;
    public int label;
    public final BidderScope this$0;

    public BidRequestContinuation(BidderScope bidderScope, ContinuationImpl step2) {
        super(step2);
        this.this$0 = bidderScope;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit marks that requestBid is being resumed with this object rather than called
        // fresh, while the lower bits keep the suspension point.
        this.label |= Integer.MIN_VALUE;
        // On resume the arguments are null and 0, so the values must come from this continuation
        // rather than from the parameters.
        return this.this$0.requestBid(null, null, null, 0L, this);
    }
}
