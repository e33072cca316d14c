/*
 * Holds one pending delayed action per instance: schedule records the delay and action and, while
 * enabled is true, starts a ScheduledActionCoroutine in a scope built from the stored coroutine
 * context, keeping the returned job. cancel clears the stored action and delay and hands a
 * still-active job cancel(null). Only the newest job is kept, because each schedule call first passes
 * any previous job cancel(null) before replacing it.
 */
package com.weldedor.android.xmediator.core.internal;

import java.util.concurrent.atomic.AtomicLong;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class DelayedActionScheduler {
    public final CoroutineContext coroutineContext;
    public final AtomicLong delayMillis;
    public boolean enabled;
    public Job job;
    public Function1 action;

    public DelayedActionScheduler(CoroutineContext coroutineContext) {
        coroutineContext.getClass();
        this.coroutineContext = coroutineContext;
        this.delayMillis = new AtomicLong(0L);
        this.enabled = true;
    }

    public final void schedule(long delayMillis, Function1 action) {
        action.getClass();
        Job currentJob = this.job;
        if (currentJob != null) {
            currentJob.cancel(null);
        }
        this.delayMillis.set(delayMillis);
        this.action = action;
        // When enabled is false the delay and action are still stored, but nothing is started and
        // job keeps its old value.
        if (enabled) {
            this.job = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(this.coroutineContext), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ScheduledActionCoroutine(this, action).run(continuation));
        }
    }

    public final void cancel() {
        this.action = null;
        this.delayMillis.set(0L);
        Job currentJob = this.job;
        if (currentJob != null && currentJob.isActive()) {
            Job activeJob = this.job;
            if (activeJob != null) {
                activeJob.cancel(null);
            }
        }
    }
}
