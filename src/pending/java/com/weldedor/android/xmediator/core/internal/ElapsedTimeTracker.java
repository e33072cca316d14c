/*
 * Measures time since a recorded start and reports both the total elapsed time and the active
 * part, with paused periods taken out. The constructor launches a coroutine on the default
 * dispatcher that collects state changes from a StateHolder into a PauseStateCollector. snapshot
 * reads the timing fields under lock.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.coroutines.CoroutineContext;

import unnamed.CollectFlow;
import unnamed.ContextScope;
import unnamed.CoroutineScopeKt;
import unnamed.DurationUnit;
import unnamed.Flow;
import unnamed.FlowKt;
import unnamed.SupervisorJobFactory;

public final class ElapsedTimeTracker implements ElapsedTimeSource {

    /**
     * The start reading on the clock; while it is null, snapshot reports zero for both values.
     */
    public Long lastTimestamp;

    /**
     * Total in milliseconds of all pauses that have already ended.
     */
    public long pausedTotal;

    /**
     * The clock reading, as a duration, at which the current pause began; null when not paused.
     */
    public kotlin.time.b pausedAt;

    public final MillisClock clock;

    public final Object lock;

    public ElapsedTimeTracker() {
        MonotonicClock monotonicClock = new MonotonicClock();
        StateHolder stateHolder = new StateHolder();
        CoroutineDispatchers dispatchers = new CoroutineDispatchers();
        this.clock = monotonicClock;
        ContextScope scope = CoroutineScopeKt.CoroutineScope(CoroutineContext.Element.DefaultImpls.plus(SupervisorJobFactory.create(), (CoroutineContext) dispatchers.defaultContext.getValue()));
        this.lock = new Object();
        Flow states = stateHolder.states;
        PauseStateCollector collector = new PauseStateCollector(this, null);
        FlowKt.launchIn(new CollectFlow(states, collector), scope);
    }

    // Adds the time spent in the current pause to the paused total and ends the pause.
    public static final void endPause(ElapsedTimeTracker elapsedTimeTracker) {
        kotlin.time.b bVar = elapsedTimeTracker.pausedAt;
        if (bVar != null) {
            // The pause length is now minus pausedAt; a negative result is clamped to zero before
            // it is added.
            long jI = kotlin.time.b.i(kotlin.time.c.h(elapsedTimeTracker.clock.now(), DurationUnit.MILLISECONDS), bVar.b);
            kotlin.time.b bVar2 = new kotlin.time.b(jI);
            kotlin.time.b.c_3.getClass();
            kotlin.time.b bVar3 = new kotlin.time.b(0L);
            if (bVar2.compareTo(bVar3) < 0) {
                bVar2 = bVar3;
            }
            elapsedTimeTracker.pausedTotal = kotlin.time.b.f(bVar2.b) + elapsedTimeTracker.pausedTotal;
            elapsedTimeTracker.pausedAt = null;
        }
    }

    @Override
    public final ElapsedTime snapshot() {
        long jA;
        // snapshot takes the lock, while endPause itself takes none.
        synchronized (this.lock) {
            Long l = this.lastTimestamp;
            if (l != null) {
                long jLongValue = l.longValue();
                long jA2 = this.clock.now();
                long j = jA2 - jLongValue;
                if (j < 0) {
                    j = 0;
                }
                kotlin.time.b bVar = this.pausedAt;
                if (bVar != null) {
                    long j2 = bVar.b;
                    long jF = kotlin.time.b.f(kotlin.time.b.i(kotlin.time.c.h(jA2, DurationUnit.MILLISECONDS), j2));
                    if (jF < 0) {
                        jF = 0;
                    }
                    jA = jF;
                } else {
                    jA = 0;
                }
                // Active time is elapsed time minus finished pauses minus the running pause.
                // Example: start 1000, now 9000, pausedTotal 2000 and paused since 8000 give
                // elapsed 8000, running pause 1000 and active 5000, so the result is
                // ElapsedTime(5000, 8000).
                long j3 = (j - this.pausedTotal) - jA;
                if (j3 < 0) {
                    j3 = 0;
                }
                return new ElapsedTime(j3, j);
            }
            return new ElapsedTime(0L, 0L);
        }
    }
}
