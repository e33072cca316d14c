/*
 * Collects an upstream flow through a WrappedCollector around the caller's collector, so
 * downstream never receives upstream values directly.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.Unit;

import unnamed.bp2;
import unnamed.cp2;
import unnamed.l91;
import unnamed.va1;

public final class WrappedFlow implements bp2 {
    public final bp2 upstream;

    public WrappedFlow(bp2 upstream) {
        this.upstream = upstream;
    }

    @Override
    public final Object collect(cp2 collector, l91 continuation) {
        Object collect = upstream.collect(new WrappedCollector(collector), continuation);
        // The suspension marker passes through unchanged. Any other completion value is replaced
        // with Unit.
        return collect == va1.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }
}
