/*
 * Flow wrapper whose collection runs the source flow through a TransformingCollector wrapped
 * around the downstream collector.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class TransformedFlow2 implements Flow {
    public final Flow source;

    public TransformedFlow2(Flow flow) {
        this.source = flow;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, unnamed.ContinuationCallback continuationCallback) {
        Object result = this.source.collect(new TransformingCollector(flowCollector), continuationCallback);
        // The suspension marker is passed up so the caller suspends too; any other completion
        // result becomes Unit.
        if (result == unnamed.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
