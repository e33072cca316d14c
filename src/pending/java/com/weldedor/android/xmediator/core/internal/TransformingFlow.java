/*
 * Flow wrapper: collect wraps the downstream collector in a MappingFlowCollector built with the
 * GoogleToolErrorMapper and collects the source into that wrapper, so the caller receives the
 * source's values only through MappingFlowCollector. The COROUTINE_SUSPENDED marker from the
 * source's collect is passed back as is; otherwise the result is Unit.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.Unit;

import unnamed.bp2;
import unnamed.cp2;
import unnamed.l91;
import unnamed.va1;

public final class TransformingFlow implements bp2 {
    public final bp2 source;
    public final GoogleToolErrorMapper transform;

    public TransformingFlow(bp2 flow, GoogleToolErrorMapper googleToolErrorMapper) {
        this.source = flow;
        this.transform = googleToolErrorMapper;
    }

    @Override
    public final Object collect(cp2 collector, l91 continuation) {
        MappingFlowCollector mappingCollector = new MappingFlowCollector(collector, this.transform);
        Object collect = this.source.collect(mappingCollector, continuation);
        if (collect == va1.COROUTINE_SUSPENDED) {
            return collect;
        }
        return Unit.INSTANCE;
    }
}
