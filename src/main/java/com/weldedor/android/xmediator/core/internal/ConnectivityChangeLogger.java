/*
 * Handles each connectivity value emitted to an AutoLoadScheduler as a Kotlin suspend lambda. Both
 * invoke and create build a fresh instance that is bound to the same scheduler and carries the
 * emitted boolean. invokeSuspend then writes the flag into the scheduler, logs a lazily built
 * message and calls updateSchedule. The body never suspends, so invoke returns Unit directly.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Reacts to each connectivity value emitted to an AutoLoadScheduler. It stores the flag, logs it
 * and then re-evaluates the schedule.
 */
public final class ConnectivityChangeLogger extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Per-call value copied in by create or invoke; an instance made by the constructor alone
     * leaves it false.
     */
    public boolean online;
    public final AutoLoadScheduler owner;
    
    public ConnectivityChangeLogger(AutoLoadScheduler owner, Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }
    
    /**
     * For a scheduler named x with 1500 remaining, this yields "x connectivity changed:
     * online=true, remaining=1500 ms"; remainingMillis is read when the message is built.
     */
    public static final String buildConnectivityLog(AutoLoadScheduler scheduler, boolean online) {
        StringBuilder builder = new StringBuilder();
        builder.append(scheduler.name).append(" connectivity changed: online=").append(online).append(", remaining=");
        return builder.append(scheduler.remainingMillis.get()).append(" ms").toString();
    }
    
    @Override
    public final Continuation create(Object value, Continuation completion) {
        ConnectivityChangeLogger logger = new ConnectivityChangeLogger(owner, completion);
        logger.online = ((Boolean) value).booleanValue();
        return logger;
    }
    
    @Override
    public final Object invoke(Object arg, Object continuation) {
        Boolean online = (Boolean) arg;
        // A null flag throws here, before the scheduler is touched.
        online.getClass();
        Continuation completion = (Continuation) continuation;
        ConnectivityChangeLogger logger = new ConnectivityChangeLogger(this.owner, completion);
        logger.online = online.booleanValue();
        return logger.invokeSuspend(Unit.INSTANCE);
    }
    
    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resumption; otherwise the body runs straight through, so the suspended
        // marker above is never returned.
        ResultKt.throwOnFailure(result);
        boolean online = this.online;
        AutoLoadScheduler scheduler = this.owner;
        // The online flag is stored in connected. It is set before updateSchedule so the new
        // schedule uses it.
        scheduler.connected = online;
        // The lambda captures the local flag, so the message shows this emission's value even if
        // connected changes later.
        scheduler.log(() -> buildConnectivityLog(scheduler, online));
        this.owner.updateSchedule();
        return Unit.INSTANCE;
    }
}
