/*
 * Continuation for SessionStatsRepository.getReportForSession: on resumption it keeps the result,
 * sets the top bit of label and re-enters the method with a null session argument and itself; key
 * keeps that value across suspension.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.n91;

public final class KeyContinuation extends n91 {
    public final SessionStatsRepository repository;
    public String key;
    public Object result;
    public int label;

    public KeyContinuation(SessionStatsRepository sessionStatsRepository, n91 continuation) {
        super(continuation);
        this.repository = sessionStatsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.getReportForSession((String) null, this);
    }
}
