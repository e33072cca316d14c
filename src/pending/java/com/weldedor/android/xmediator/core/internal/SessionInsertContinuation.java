/*
 * Continuation for SessionStatsRepositoryImpl.insertSession. invokeSuspend keeps the resumed value
 * in result, sets the sign bit of label and calls insertSession again with a null session and this
 * object.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.SuspendContinuation;

public final class SessionInsertContinuation extends SuspendContinuation {
    public Object result;
    public int label;
    public final SessionStatsRepositoryImpl owner;

    public SessionInsertContinuation(SessionStatsRepositoryImpl repository, SuspendContinuation callback) {
        super(callback);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object data) {
        this.result = data;
        this.label |= Integer.MIN_VALUE;
        return this.owner.insertSession((SessionData) null, (SuspendContinuation) this);
    }
}
