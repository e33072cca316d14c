/*
 * Flow that forwards collection to upstream, wrapping the downstream collector in a
 * PreferenceValueCollector2. The suspended marker is passed back unchanged so the caller suspends;
 * any other upstream result is replaced by Unit.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import unnamed.ContinuationCallback;
import unnamed.CoroutineSingletons;

public final class MappedFlow implements Flow {
    public final Flow upstream;

    public MappedFlow(Flow flow) {
        this.upstream = flow;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, ContinuationCallback continuation) {
        Object collect = this.upstream.collect(new PreferenceValueCollector2(flowCollector), continuation);
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }
}
