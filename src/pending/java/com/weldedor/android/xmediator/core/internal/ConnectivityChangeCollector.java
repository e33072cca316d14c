/*
 * Handles each connectivity value emitted to an AutoLoadScheduler: it records whether the device
 * is online, posts a status message, and asks the scheduler to recompute its schedule.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.Continuation2;
import unnamed.CoroutineSingletons;
import unnamed.ResultKt;
import unnamed.StringBuilders;
import unnamed.SuspendLambda;

public final class ConnectivityChangeCollector extends SuspendLambda implements Function2 {
    public final AutoLoadScheduler monitor;
    public boolean online;

    public ConnectivityChangeCollector(AutoLoadScheduler h, Continuation2 sc) {
        super(2, sc);
        this.monitor = h;
    }

    /**
     * The remaining time is read from monitor.remainingMillis when the message is built, not when
     * the change happened, and is followed by " ms".
     */
    public static final String connectivityMessage(AutoLoadScheduler monitor, boolean online) {
        StringBuilder builder = new StringBuilder();
        StringBuilders.appendParts(builder, monitor.name, " connectivity changed: online=", online, ", remaining=");
        return builder.append(monitor.remainingMillis.get()).append(" ms").toString();
    }

    @Override
    public final Object invoke(Object value, Object value2) {
        Boolean val = (Boolean) value;
        Continuation2 cont = (Continuation2) value2;
        // Each emitted value gets a fresh instance, so values handled one after another share no
        // coroutine state.
        ConnectivityChangeCollector cont2 = new ConnectivityChangeCollector(monitor, cont);
        cont2.online = val;
        Unit result = Unit.INSTANCE;
        return cont2.invokeSuspend(result);
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 sc) {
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
        h.postAction(() -> connectivityMessage(h, online));

        this.monitor.updateSchedule();
        return Unit.INSTANCE;
    }
}
