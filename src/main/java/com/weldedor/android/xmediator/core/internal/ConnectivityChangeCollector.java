/*
 * Handles each connectivity value emitted to an AutoLoadScheduler: it records whether the device
 * is online, posts a status message, and asks the scheduler to recompute its schedule.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ConnectivityChangeCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AutoLoadScheduler monitor;
    public boolean online;

    public ConnectivityChangeCollector(AutoLoadScheduler h, Continuation sc) {
        super(2, sc);
        this.monitor = h;
    }

    /**
     * The remaining time is read from monitor.remainingMillis when the message is built, not when
     * the change happened, and is followed by " ms".
     */
    public static final String connectivityMessage(AutoLoadScheduler monitor, boolean online) {
        StringBuilder builder = new StringBuilder();
        builder.append(monitor.name).append(" connectivity changed: online=").append(online).append(", remaining=");
        return builder.append(monitor.remainingMillis.get()).append(" ms").toString();
    }

    @Override
    public final Object invoke(Object value, Object value2) {
        Boolean val = (Boolean) value;
        Continuation cont = (Continuation) value2;
        // Each emitted value gets a fresh instance, so values handled one after another share no
        // coroutine state.
        ConnectivityChangeCollector collector = new ConnectivityChangeCollector(monitor, cont);
        collector.online = val;
        Unit result = Unit.INSTANCE;
        return collector.invokeSuspend(result);
    }

    @Override
    public final Continuation create(Object value, Continuation sc) {
        ConnectivityChangeCollector instance = new ConnectivityChangeCollector(monitor, sc);
        instance.online = (Boolean) value;
        return instance;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutine = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);

        boolean online = this.online;
        AutoLoadScheduler h = this.monitor;

        // The flag is written before updateSchedule, so the recomputed schedule already sees the
        // new connectivity state.
        h.connected = online;

        // The message is passed as a lambda and built only if postAction evaluates it.
        h.log(() -> connectivityMessage(h, online));

        this.monitor.updateSchedule();
        return Unit.INSTANCE;
    }
}
