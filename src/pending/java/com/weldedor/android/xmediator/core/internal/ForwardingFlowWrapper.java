/*
 * Flow that collects its upstream through a SettingsFlagCollector wrapped around the caller's
 * collector.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.Unit;

import unnamed.Continuation2;
import unnamed.CoroutineSingletons;
import unnamed.Flow;
import unnamed.FlowCollector;

public final class ForwardingFlowWrapper implements Flow {
    public final Flow upstream;

    public ForwardingFlowWrapper(Flow flow) {
        this.upstream = flow;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation2 continuation) {
        Object result = this.upstream.collect(new SettingsFlagCollector(collector), continuation);
        // COROUTINE_SUSPENDED passes through so the caller suspends as well; any other upstream
        // result becomes Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
