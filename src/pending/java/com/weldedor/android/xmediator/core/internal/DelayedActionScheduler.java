/*
 * Holds one pending delayed action per instance: schedule records the delay and action and, while
 * enabled is true, starts a ScheduledActionCoroutine in a scope built from the stored coroutine
 * context, keeping the returned job. cancel clears the stored action and delay and hands a
 * still-active job e(null). Only the newest job is kept, because each schedule call first passes
 * any previous job e(null) before replacing it.
 */
package com.weldedor.android.xmediator.core.internal;

import java.util.concurrent.atomic.AtomicLong;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

import unnamed.ch0;
import unnamed.ua1;
import unnamed.xt3;

public final class DelayedActionScheduler {
    public final CoroutineContext coroutineContext;
    public final AtomicLong delayMillis;
    public boolean enabled;
    public xt3 job;
    public Function1 action;

    public DelayedActionScheduler(CoroutineContext coroutineContext) {
        coroutineContext.getClass();
        this.coroutineContext = coroutineContext;
        this.delayMillis = new AtomicLong(0L);
        this.enabled = true;
    }

    public final void schedule(long delayMillis, Function1 action) {
        action.getClass();
        xt3 currentJob = this.job;
        if (currentJob != null) {
            currentJob.e(null);
        }
        this.delayMillis.set(delayMillis);
        this.action = action;
        // When enabled is false the delay and action are still stored, but nothing is started and
        // job keeps its old value.
        if (enabled) {
            this.job = ch0.f(ua1.a(this.coroutineContext), null, null, new ScheduledActionCoroutine(this, action, null), 3);
        }
    }

    public final void cancel() {
        this.action = null;
        this.delayMillis.set(0L);
        xt3 currentJob = this.job;
        if (currentJob != null && currentJob.isActive()) {
            xt3 activeJob = this.job;
            if (activeJob != null) {
                activeJob.e(null);
            }
        }
    }
}
