/*
 * A Flow that wraps another flow. collect gives the upstream flow a TransformingCollector, which
 * wraps the downstream collector together with the native crash reporter, so every value passes
 * through that collector.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import unnamed.ContinuationCallback;
import unnamed.CoroutineSingletons;

public final class TransformedFlow implements Flow {
    public final Flow flow;
    public final NativeCrashReporter reporter;

    public TransformedFlow(Flow flow, NativeCrashReporter nativeCrashReporter) {
        this.flow = flow;
        this.reporter = nativeCrashReporter;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, ContinuationCallback $completion) {
        Object collect = this.flow.collect(new TransformingCollector(flowCollector, this.reporter), $completion);
        // The COROUTINE_SUSPENDED marker is returned as it is so that the caller suspends. Any
        // other completion value becomes Unit.
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }
}
