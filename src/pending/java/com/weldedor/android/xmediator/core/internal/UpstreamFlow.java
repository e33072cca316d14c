/*
 * A Flow that wraps each collector in a ForwardingCollector and then collects the upstream flow.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.Unit;

import unnamed.CoroutineSingletons;
import unnamed.Flow;
import unnamed.FlowCollector;
import unnamed.SuspendContinuation;

public final class UpstreamFlow implements Flow {
    public final Flow upstream;

    public UpstreamFlow(Flow flow) {
        this.upstream = flow;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, SuspendContinuation continuation) {
        Object objCollect = this.upstream.collect(new ForwardingCollector(flowCollector), continuation);
        // Returns the suspension marker when upstream suspends and Unit otherwise, so callers see
        // either a suspension or a completed collection.
        return objCollect == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect : Unit.INSTANCE;
    }
}
