/*
 * Continuation for RequestHandler.handle: on resumption it keeps the result, sets the top bit of
 * label and re-enters handle with a null request and itself, so it continues from its saved state.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.n91;

public final class HandlerContinuation extends n91 {
    public final RequestHandler handler;
    public Object result;
    public int label;

    public HandlerContinuation(RequestHandler requestHandler, n91 continuation) {
        super(continuation);
        this.handler = requestHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.handler.handle((HandlerRequest) null, this);
    }
}
