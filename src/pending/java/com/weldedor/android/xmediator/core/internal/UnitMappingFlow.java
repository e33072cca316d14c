/*
 * Collects the upstream flow through a HostKeyFilterCollector that wraps the downstream collector,
 * and returns Unit once collection finishes.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import unnamed.ContinuationCallback;
import unnamed.CoroutineSingletons;

public final class UnitMappingFlow implements Flow {
    public final Flow upstream;

    public UnitMappingFlow(Flow flow) {
        this.upstream = flow;
    }

    @Override
    public final Object collect(FlowCollector p1, ContinuationCallback p2) {
        Object collect = upstream.collect(new HostKeyFilterCollector(p1), p2);
        // The suspended marker is returned as is, so the caller suspends instead of treating
        // collection as done.
        if (collect == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return collect;
        }
        return Unit.INSTANCE;
    }
}
