/*
 * A Flow decorator: each collect call creates a fresh PreferencesFlowCollector around the caller's
 * collector, so no collector instance is shared between collections.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Collects the source flow through a [PreferencesFlowCollector] that forwards to the given collector.
 */
public final class CollectorWrapperFlow implements Flow {
    public final Flow source;

    public CollectorWrapperFlow(Flow flow) {
        this.source = flow;
    }

    @Override
    public Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object collect = source.collect(new PreferencesFlowCollector(flowCollector), continuation);
        // A COROUTINE_SUSPENDED result is returned as it is; any other result from the source is
        // replaced with Unit.
        if (collect == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return collect;
        }
        return Unit.INSTANCE;
    }
}
