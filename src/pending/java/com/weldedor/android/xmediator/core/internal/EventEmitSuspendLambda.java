/*
 * Suspend lambda that takes a MutablePreferences, sets SessionRepository.CURRENT_HOST_KEY to the
 * captured $eventId string and completes in one step with Unit.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.Continuation2;
import unnamed.MutablePreferences;
import unnamed.ResultKt;
import unnamed.SuspendLambda;

public final class EventEmitSuspendLambda extends SuspendLambda implements Function2 {
    public final String $eventId;
    public Object L$0;

    public EventEmitSuspendLambda(String eventId, Continuation2 continuation2) {
        super(2, continuation2);
        this.$eventId = eventId;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the lambda was resumed with a failure, before the preferences are touched.
        ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.L$0).set(SessionRepository.CURRENT_HOST_KEY, this.$eventId);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 completion) {
        EventEmitSuspendLambda eventEmitSuspendLambda = new EventEmitSuspendLambda(this.$eventId, completion);
        eventEmitSuspendLambda.L$0 = value;
        return eventEmitSuspendLambda;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((EventEmitSuspendLambda) create((MutablePreferences) value, (Continuation2) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
