/*
 * Collects an upstream flow through a MappingCollector2 that wraps the caller's collector, so
 * every emission reaches the caller only through that wrapper.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.Unit;

import unnamed.bp2;
import unnamed.cp2;
import unnamed.l91;
import unnamed.va1;

public final class FlowAdapter implements bp2 {
    public final bp2 upstream;

    public FlowAdapter(bp2 upstream) {
        this.upstream = upstream;
    }

    @Override
    public final Object collect(cp2 collector, l91 completion) {
        Object mappingCollector = upstream.collect(new MappingCollector2(collector), completion);
        // The suspension marker passes through so collection can resume. A completed collection
        // returns Unit.
        return mappingCollector == va1.COROUTINE_SUSPENDED
            ? mappingCollector :
            Unit.INSTANCE;
    }
}
