/*
 * Continuation for the suspending SessionStatsRepository.insertSession call. On resume it stores
 * the value in result, sets the sign bit of label and calls insertSession again with null and
 * itself.
 */
package com.weldedor.android.xmediator.core.internal;

import unnamed.Continuation3;

public final class SuspendWrapper extends Continuation3 {
    public Object result;
    public int label;

    public final SessionStatsRepository owner;

    public SuspendWrapper(SessionStatsRepository sessionStatsRepository, Continuation3 continuation3) {
        super(continuation3);
        this.owner = sessionStatsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.insertSession((SessionEvent) null, this);
    }
}
