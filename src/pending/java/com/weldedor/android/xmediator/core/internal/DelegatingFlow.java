/*
 * Forwards collection to the upstream flow, wrapping the downstream collector in a
 * RawPreferencesCollector so every upstream item reaches it through that wrapper.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import unnamed.ib0;
import unnamed.zb0;

public final class DelegatingFlow implements Flow {

    public final Flow upstream;

    public DelegatingFlow(Flow preferences) {
        this.upstream = preferences;
    }

    @Override
    public final Object collect(FlowCollector collector, ib0 continuation) {
        Object collectResult = upstream.collect(new RawPreferencesCollector(collector), continuation);
        // A suspended upstream is reported as suspended, and any finished result becomes Unit.
        return collectResult == zb0.COROUTINE_SUSPENDED ? collectResult : Unit.INSTANCE;
    }
}
