/*
 * Holds the state of a suspended saveHosts call on the session repository. On resume it keeps the
 * result, sets the highest bit of label and calls saveHosts again with a null host list and itself
 * as the continuation.
 */
package com.weldedor.android.xmediator.core.internal;

import java.util.ArrayList;

import unnamed.Continuation3;

public final class SessionRepositoryContinuation extends Continuation3 {
    public Object result;
    public int label;
    public final SessionRepository owner;

    public SessionRepositoryContinuation(SessionRepository repository, Continuation3 continuation) {
        super(continuation);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.saveHosts((ArrayList) null, (Continuation3) this);
    }
}
