/*
 * Wraps another flow and collects it through a CollectorWrapper around the caller's collector.
 * collect passes the suspended marker through unchanged. Otherwise it returns Unit, dropping
 * whatever value the delegate's collect produced.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.Unit;

import unnamed.bp2;
import unnamed.cp2;
import unnamed.l91;
import unnamed.va1;

public final class DiscardingFlow2 implements bp2 {

    public final bp2 delegate;

    public DiscardingFlow2(bp2 flow) {
        this.delegate = flow;
    }

    @Override
    public final Object collect(cp2 flowCollector, l91 continuation) {
        Object collect = this.delegate.collect(new CollectorWrapper(flowCollector), continuation);
        if (collect == va1.COROUTINE_SUSPENDED) {
            return collect;
        }
        return Unit.INSTANCE;
    }
}
