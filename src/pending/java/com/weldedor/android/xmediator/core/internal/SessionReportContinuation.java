/*
 * Continuation for SessionStatsRepositoryImpl.getSessionReport: on resume it records the incoming
 * value, ORs Integer.MIN_VALUE into label and calls getSessionReport with a null String and
 * itself. sessionId is not written here.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.ContinuationImpl;

public final class SessionReportContinuation extends ContinuationImpl {

    public String sessionId;
    public Object result;
    public int label;

    public final SessionStatsRepositoryImpl repository;

    public SessionReportContinuation(SessionStatsRepositoryImpl session, ContinuationImpl con) {
        super(con);
        this.repository = session;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.getSessionReport((String) null, (ContinuationImpl) this);
    }
}
