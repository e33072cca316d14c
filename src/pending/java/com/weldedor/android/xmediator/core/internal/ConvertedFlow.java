/*
 * Flow wrapper whose collection runs the source flow through a ConvertingCollector wrapped around
 * the downstream collector.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class ConvertedFlow implements Flow {
    public final Flow source;

    public ConvertedFlow(Flow flow) {
        this.source = flow;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, unnamed.ContinuationCallback continuationCallback) {
        Object result = this.source.collect(new ConvertingCollector(flowCollector), continuationCallback);
        // The suspension marker is passed up unchanged so the caller suspends too; any other
        // completion result is replaced by Unit.
        if (result == unnamed.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
