/*
 * Starts the periodic tick loop of a SnapshotUpdater from inside a coroutine. invokeSuspend reads
 * the updater's interval and its shared SnapshotTimer. If that timer has no job yet, it stores the
 * period on the timer and launches a TimerTickLoop in the timer's own scope and context. Later
 * runs find the job set and do nothing, so the loop is started at most once per timer.
 */
package com.weldedor.android.xmediator.core.internal;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import unnamed.ch0;
import unnamed.l91;
import unnamed.nz6;
import unnamed.ta1;
import unnamed.va1;
import unnamed.zw5;

public final class LaunchUpdateContinuation extends nz6 implements Function2 {
    public final SnapshotUpdater this$0;

    public LaunchUpdateContinuation(SnapshotUpdater snapshotUpdater, l91 continuation) {
        super(2, continuation);
        this.this$0 = snapshotUpdater;
    }

    @Override
    public final l91 create(Object obj, l91 continuation) {
        return new LaunchUpdateContinuation(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ta1 coroutineScope = (ta1) obj;
        l91 continuation = (l91) obj2;
        SnapshotUpdater snapshotUpdater = this.this$0;
        // The scope argument is unused; a new instance with the same updater is built directly
        // instead of going through create.
        LaunchUpdateContinuation launchUpdateContinuation = new LaunchUpdateContinuation(snapshotUpdater, continuation);
        Unit unit = Unit.INSTANCE;
        launchUpdateContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        va1 coroutineSingletons = va1.COROUTINE_SUSPENDED;
        zw5.b(obj);
        // f is stored as intervalMillis only when a job is started, so an interval change after
        // the first start does not reach a loop that is already running.
        long f = kotlin.time.b.f(this.this$0.interval);
        SnapshotTimer snapshotState = this.this$0.cache;
        TimeUnit.MILLISECONDS.getClass();
        // Starts the tick loop only once; later calls keep the running job.
        if (snapshotState.job == null) {
            snapshotState.intervalMillis = f;
            // The job handle is kept on the shared timer so the null check above sees it on the
            // next call.
            snapshotState.job = ch0.f(snapshotState.scope, (CoroutineContext) snapshotState.contextProvider.context.getValue(), null, new TimerTickLoop(0L, snapshotState, null), 2);
        }
        return Unit.INSTANCE;
    }
}
