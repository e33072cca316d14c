/*
 * A Flow that collects its upstream through a MappingCollector wrapped around the downstream
 * collector. Every emitted item goes through MappingCollector before the caller sees it.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.Unit;

import unnamed.Continuation;
import unnamed.CoroutineSingletons;
import unnamed.Flow;
import unnamed.FlowCollector;

public final class MappingFlow implements Flow {
    public final Flow upstream;

    public MappingFlow(Flow flow) {
        this.upstream = flow;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuationVar) {
        Object collect = this.upstream.collect(new MappingCollector(flowCollector), continuationVar);
        // Returns the suspended marker if the upstream suspends, and Unit otherwise.
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }
}
