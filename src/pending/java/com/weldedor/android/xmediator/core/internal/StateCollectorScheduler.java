/*
 * Collects LifecycleEvent values and starts or stops the owner's repeating check task: ordinal 0
 * schedules it, ordinal 1 cancels it, and any other ordinal goes to
 * Logger2.throwNoWhenBranchMatched.
 */
package com.weldedor.android.xmediator.core.internal;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import kotlinx.coroutines.flow.FlowCollector;

import unnamed.ContinuationCallback;
import unnamed.Logger2;

public final class StateCollectorScheduler implements FlowCollector {
    public final AnrTracker2 owner;

    public StateCollectorScheduler(AnrTracker2 executorLooper) {
        this.owner = executorLooper;
    }

    @Override
    public final Object emit(Object obj, ContinuationCallback continuationCallback) {
        int ordinal = ((LifecycleEvent) obj).ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                Logger2.throwNoWhenBranchMatched();
                return null;
            }
            AnrTracker2 anrTracker2 = this.owner;
            Future future2 = anrTracker2.scheduledCheck;
            if (future2 != null) {
                // cancel(true) may interrupt a check that is running, and clearing the field lets
                // a later ordinal 0 schedule the task again.
                future2.cancel(true);
            }
            anrTracker2.scheduledCheck = null;
        } else {
            AnrTracker2 anrTracker2 = this.owner;
            // A repeated ordinal 0 leaves an existing schedule alone; a new schedule starts
            // immediately and reruns 500 ms after each run ends.
            if (anrTracker2.scheduledCheck == null) {
                anrTracker2.scheduledCheck = anrTracker2.executor.scheduleWithFixedDelay(anrTracker2.checkTask, 0L, 500L, TimeUnit.MILLISECONDS);
            }
        }
        return Unit.INSTANCE;
    }
}
