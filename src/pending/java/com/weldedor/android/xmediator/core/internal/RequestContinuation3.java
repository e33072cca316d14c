/*
 * Continuation state for RequestExecutor.execute that also keeps a RequestState across suspension.
 * When resumed, it saves the result, sets the sign bit of the label and calls execute again with
 * itself.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.l91;
import unnamed.n91;

public final class RequestContinuation3 extends n91 {
    public final RequestExecutor owner;
    public Object result;
    public int label;
    public RequestState state;

    public RequestContinuation3(RequestExecutor executor, l91 continuation) {
        super(continuation);
        this.owner = executor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute((RequestParams) null, (String) null, (String) null, (l91) this);
    }
}
