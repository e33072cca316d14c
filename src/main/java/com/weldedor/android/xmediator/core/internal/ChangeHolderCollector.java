/*
 * Handles each value emitted through an AutoLoadScheduler's change holder: it records whether the
 * app is in the foreground, logs the change, and asks the scheduler to recompute its schedule.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ChangeHolderCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AutoLoadScheduler monitor;
    public boolean foreground;

    public ChangeHolderCollector(AutoLoadScheduler monitor, Continuation continuation) {
        super(2, continuation);
        this.monitor = monitor;
    }

    public static final String foregroundMessage(AutoLoadScheduler monitor, boolean foreground) {
        return monitor.name + " foreground changed: foreground=" + foreground + ", remaining=" + monitor.remainingMillis.get() + " ms";
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        ChangeHolderCollector collector = (ChangeHolderCollector) create(value, (Continuation) continuation);
        return collector.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ChangeHolderCollector collector = new ChangeHolderCollector(monitor, continuation);
        collector.foreground = (Boolean) value;
        return collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        boolean foreground = this.foreground;
        AutoLoadScheduler monitor = this.monitor;
        monitor.foreground = foreground;
        monitor.log(() -> foregroundMessage(monitor, foreground));
        monitor.updateSchedule();
        return Unit.INSTANCE;
    }
}
