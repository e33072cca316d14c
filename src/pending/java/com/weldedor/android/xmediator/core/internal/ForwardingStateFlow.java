/*
 * A Flow that collects its upstream through a PreferenceFlowCollector built around the caller's
 * collector, so emissions reach the caller only by way of that wrapper.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import unnamed.ContinuationCallback;
import unnamed.CoroutineSingletons;

public final class ForwardingStateFlow implements Flow {
    public final Flow upstream;

    public ForwardingStateFlow(Flow upstream) {
        this.upstream = upstream;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector flowCollector, ContinuationCallback continuationCallback) {
        Object collect = this.upstream.collect(new PreferenceFlowCollector(flowCollector), continuationCallback);
        // When upstream suspends, its marker is returned unchanged; otherwise the upstream result
        // is dropped and Unit is returned.
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }
}
