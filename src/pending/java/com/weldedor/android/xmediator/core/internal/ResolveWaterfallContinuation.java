/*
 * Holds the suspension state for WaterfallRequestHandler.resolveWaterfall. On resumption,
 * invokeSuspend saves the result, sets the top bit of label and calls resolveWaterfall again with
 * this object and null for the other two arguments.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.n91;

public final class ResolveWaterfallContinuation extends n91 {
    public WaterfallResponseDTO pendingState;
    public AdLifecycle stepState;
    public Object result;
    public int label;
    public final WaterfallRequestHandler this$0;

    public ResolveWaterfallContinuation(WaterfallRequestHandler handler, n91 completion) {
        super(completion);
        this.this$0 = handler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return WaterfallRequestHandler.resolveWaterfall(this.this$0, null, null, this);
    }
}
