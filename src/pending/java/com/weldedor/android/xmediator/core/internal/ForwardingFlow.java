/*
 * Flow that collects its upstream through a SettingsKeyCollector wrapped around the caller's
 * collector.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.Unit;

import unnamed.Continuation2;
import unnamed.CoroutineSingletons;
import unnamed.Flow;
import unnamed.FlowCollector;

public final class ForwardingFlow implements Flow {
    public final Flow upstream;

    public ForwardingFlow(Flow flow) {
        this.upstream = flow;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation2 continuation) {
        Object result = this.upstream.collect(new SettingsKeyCollector(collector), continuation);
        // COROUTINE_SUSPENDED is passed through so the caller suspends too; any other upstream
        // result is replaced by Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
