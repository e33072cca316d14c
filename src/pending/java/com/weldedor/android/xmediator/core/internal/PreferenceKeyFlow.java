/*
 * Each collect call builds its own PreferenceKeyCollector from the caller's collector and the
 * stored key, so one instance can be collected more than once.
 */
package com.weldedor.android.xmediator.core.internal;

import androidx.datastore.preferences.core.Preferences;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import unnamed.ib0;
import unnamed.zb0;

/**
 * [Flow] wrapper that collects the source through a [PreferenceKeyCollector] for a single
 * [Preferences.Key].
 */
public final class PreferenceKeyFlow implements Flow {

    public final Flow source;

    public final Preferences.Key key;

    public PreferenceKeyFlow(Flow flow, Preferences.Key key) {
        this.source = flow;
        this.key = key;
    }

    @Override
    public Object collect(FlowCollector flowCollector, ib0 continuation) {
        Object collect = source.collect(new PreferenceKeyCollector(flowCollector, key), continuation);
        // A COROUTINE_SUSPENDED result is passed back untouched; any completed result is reported
        // as Unit.
        if (collect == zb0.COROUTINE_SUSPENDED) {
            return collect;
        }
        return Unit.INSTANCE;
    }
}
