/*
 * Continuation used by the static WaterfallResolver.runPostbid: on resume it stores the value in
 * result, sets label's top bit and calls runPostbid with the resolver, null and itself. The
 * waterfall and instancesResult fields are not written here.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.ContinuationImpl;

public final class PostbidContinuation extends ContinuationImpl {
    public Waterfall3 waterfall;
    public WaterfallInstancesResult instancesResult;
    public Object result;
    public int label;

    public final WaterfallResolver resolver;

    public PostbidContinuation(WaterfallResolver waterfallResolver, ContinuationImpl con) {
        super(con);
        this.resolver = waterfallResolver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return WaterfallResolver.runPostbid(this.resolver, null, (ContinuationImpl) this);
    }
}
