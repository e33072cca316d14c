/*
 * A Flow that puts each downstream collector inside a TransformingCollector built with the given
 * FlowTransformer, then collects the upstream through it. Every item therefore passes through the
 * transformer before reaching the caller. Nothing runs until collect is called.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.Unit;

import unnamed.Continuation;
import unnamed.CoroutineSingletons;
import unnamed.Flow;
import unnamed.FlowCollector;

public final class TransformingFlow2 implements Flow {
    public final Flow upstream;
    public final FlowTransformer transformer;

    public TransformingFlow2(Flow flow, FlowTransformer flowTransformer) {
        this.upstream = flow;
        this.transformer = flowTransformer;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuationVar) {
        Object collect = this.upstream.collect(new TransformingCollector(flowCollector, this.transformer), continuationVar);
        // The suspended marker is passed back unchanged so the caller suspends as well. Any other
        // upstream result is replaced with Unit.
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }
}
