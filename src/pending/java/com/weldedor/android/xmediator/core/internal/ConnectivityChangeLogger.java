package com.weldedor.android.xmediator.core.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.ResultKt;
import unnamed.SuspendLambda;

/**
 * Reacts to connectivity changes on the auto-refresh scheduler. It stores the flag, logs it and
 * then re-evaluates the schedule.
 */
public final class ConnectivityChangeLogger extends SuspendLambda implements Function2 {
    public boolean online;
    public final AutoRefreshScheduler owner;
    
    public ConnectivityChangeLogger(AutoRefreshScheduler owner, unnamed.Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }
    
    /**
     * Example: name "banner", online true and 1500 ms remaining give "banner connectivity changed:
     * online=true, remaining=1500 ms".
     */
    public static final String buildConnectivityLog(AutoRefreshScheduler scheduler, boolean online) {
        StringBuilder builder = new StringBuilder();
        unnamed.CommonUtils.appendAll(builder, scheduler.name, " connectivity changed: online=", online, ", remaining=");
        return builder.append(scheduler.remainingMillis.get()).append(" ms").toString();
    }
    
    @Override
    public final unnamed.Continuation create(Object value, unnamed.Continuation completion) {
        ConnectivityChangeLogger logger = new ConnectivityChangeLogger(owner, completion);
        logger.online = ((Boolean) value).booleanValue();
        return logger;
    }
    
    @Override
    public final Object invoke(Object arg, Object continuation) {
        Boolean online = (Boolean) arg;
        online.getClass();
        unnamed.Continuation completion = (unnamed.Continuation) continuation;
        ConnectivityChangeLogger logger = new ConnectivityChangeLogger(this.owner, completion);
        logger.online = online.booleanValue();
        return logger.invokeSuspend(Unit.INSTANCE);
    }
    
    @Override
    public final Object invokeSuspend(Object result) {
        unnamed.CoroutineSingletons suspended = unnamed.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        boolean online = this.online;
        AutoRefreshScheduler scheduler = this.owner;
        // The online flag is stored in foreground. It is set before reevaluateSchedule so the new
        // schedule uses it.
        scheduler.foreground = online;
        scheduler.logAction(new LazyMessageSupplier(0, scheduler, online));
        this.owner.reevaluateSchedule();
        return Unit.INSTANCE;
    }
}
