/*
 * Collects the upstream flow with the downstream collector wrapped in PreferencesMappingCollector,
 * so every value reaches the caller through that wrapper.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import unnamed.ContinuationCallback;
import unnamed.CoroutineSingletons;

/**
 * Flow that collects its upstream through a [PreferencesMappingCollector] wrapping the given collector.
 */
public final class CollectorWrappingFlow implements Flow {

    public final Flow upstream;

    public CollectorWrappingFlow(Flow upstream) {
        this.upstream = upstream;
    }

    @Override
    public Object collect(FlowCollector flowCollector, ContinuationCallback continuationCallback) {
        Object obj = upstream.collect(new PreferencesMappingCollector(flowCollector), continuationCallback);
        // A COROUTINE_SUSPENDED marker is passed back so the caller suspends; any other completion
        // is reported as Unit.
        return obj != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : obj;
    }
}
