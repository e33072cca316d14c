/*
 * A Flow that wraps each downstream collector in a PreferenceValueCollector4 and collects the
 * upstream flow through it, so every value passes through that wrapper on its way down.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import unnamed.ContinuationCallback;
import unnamed.CoroutineSingletons;

public final class ForwardingSignalFlow implements Flow {
    public final Flow upstream;

    public ForwardingSignalFlow(Flow upstream) {
        this.upstream = upstream;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector flowCollector, ContinuationCallback continuationCallback) {
        Object collect = this.upstream.collect(new PreferenceValueCollector4(flowCollector), continuationCallback);
        // A suspension marker from upstream is passed back so the caller suspends; any other
        // return value is replaced by Unit.
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }
}
