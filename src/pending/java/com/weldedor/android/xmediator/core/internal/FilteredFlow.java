/*
 * Flow that forwards collection to upstream, with the downstream collector wrapped in a
 * KeyedValueCollector bound to a PreferenceStore and key.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.Unit;

import unnamed.Continuation2;
import unnamed.CoroutineSingletons;
import unnamed.Flow;
import unnamed.FlowCollector;

public final class FilteredFlow implements Flow {

    public final Flow upstream;

    public final PreferenceStore store;

    public final String key;

    public FilteredFlow(Flow upstream, PreferenceStore store, String key) {
        this.upstream = upstream;
        this.store = store;
        this.key = key;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation2 frame) {
        Object objCollect = this.upstream.collect(new KeyedValueCollector(collector, this.store, this.key), frame);
        // Passes the suspension marker through unchanged so the caller suspends; any other return
        // means collection finished and is reported as Unit.
        return objCollect == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect : Unit.INSTANCE;
    }
}
