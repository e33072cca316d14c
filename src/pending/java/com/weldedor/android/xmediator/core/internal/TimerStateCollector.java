/*
 * Coroutine body that applies one TimerEvent to an ElapsedTimeTracker. create and invoke store the
 * event in state on a new instance. invokeSuspend then acts on it under the tracker's lock:
 * ordinal 1 records the current clock reading as pausedAt, and ordinal 0 calls accumulatePause.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.l91;
import unnamed.nz6;
import unnamed.p52;
import unnamed.v05;
import unnamed.va1;
import unnamed.zw5;

public final class TimerStateCollector extends nz6 implements Function2 {
    public Object state;
    public final ElapsedTimeTracker controller;

    public TimerStateCollector(ElapsedTimeTracker elapsedTimeTracker, l91 continuation) {
        super(2, continuation);
        this.controller = elapsedTimeTracker;
    }

    @Override
    public final l91 create(Object obj, l91 continuation) {
        TimerStateCollector timerStateCollector = new TimerStateCollector(this.controller, continuation);
        // The event travels in state, because invokeSuspend itself only receives Unit.
        timerStateCollector.state = obj;
        return timerStateCollector;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        TimerEvent event = (TimerEvent) obj;
        TimerStateCollector timerStateCollector = new TimerStateCollector(this.controller, (l91) continuation);
        timerStateCollector.state = event;
        return timerStateCollector.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        va1 coroutineSingletons = va1.COROUTINE_SUSPENDED;
        zw5.b(obj);
        TimerEvent event = (TimerEvent) this.state;
        ElapsedTimeTracker controller = this.controller;
        // Locking controller.lock keeps this update from interleaving with any other code that
        // locks the same object.
        synchronized (controller.lock) {
            int ordinal = event.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    // An ordinal above 1 throws v05(0) inside the block; the lock is released as
                    // the exception leaves it.
                    throw new v05(0);
                }
                long pausedMillis = kotlin.time.c.h(controller.clock.nowMillis(), p52.MILLISECONDS);
                // Each pause event overwrites pausedAt with the latest clock reading, which is
                // tagged with p52.MILLISECONDS.
                controller.pausedAt = new kotlin.time.b(pausedMillis);
            } else {
                // accumulatePause receives the whole tracker and runs while the lock is still
                // held.
                ElapsedTimeTracker.accumulatePause(controller);
            }
        }
        return Unit.INSTANCE;
    }
}
