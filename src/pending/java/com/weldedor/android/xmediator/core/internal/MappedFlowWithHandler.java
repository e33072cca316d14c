/*
 * Collection goes to upstream with the downstream collector wrapped in a CdnFallbackCollector that
 * also receives the CdnFallbackCache. Every collect builds a new wrapper sharing the same cache
 * instance; a suspended marker is returned as is, anything else becomes Unit.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import unnamed.ContinuationCallback;
import unnamed.CoroutineSingletons;

public final class MappedFlowWithHandler implements Flow {

    public final CdnFallbackCache handler;
    public final Flow upstream;

    public MappedFlowWithHandler(Flow flow, CdnFallbackCache cdnFallbackCache) {
        this.upstream = flow;
        this.handler = cdnFallbackCache;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, ContinuationCallback continuation) {
        Object collect = this.upstream.collect(new CdnFallbackCollector(flowCollector, this.handler), continuation);
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }
}
