/*
 * Holds the state of a repeating timer: the coroutine scope and dispatchers it runs on, the
 * callback, the current job and the interval, which starts at 1000 milliseconds.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class PeriodicTask {
    public Job timerJob;
    public Function1 callback;
    public final CoroutineScope scope;
    public final CoroutineDispatchers source;
    public long intervalMillis;

    public PeriodicTask(CoroutineScope scope, CoroutineDispatchers dispatchers) {
        this.scope = scope;
        this.source = dispatchers;
        this.intervalMillis = 1000L;
    }
}
