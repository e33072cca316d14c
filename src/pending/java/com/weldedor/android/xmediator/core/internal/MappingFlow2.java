/*
 * Collects an upstream flow through a MappingCollector that wraps the caller's collector, so every
 * upstream emission reaches the caller only through that wrapper.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.Unit;

import unnamed.bp2;
import unnamed.cp2;
import unnamed.l91;
import unnamed.va1;

public final class MappingFlow2 implements bp2 {

    public final bp2 upstream;

    public MappingFlow2(bp2 upstream) {
        this.upstream = upstream;
    }

    @Override
    public final Object collect(cp2 collector, l91 completion) {
        Object m = upstream.collect(new MappingCollector(collector), completion);
        // The suspension marker is returned unchanged so the caller can resume later. Any finished
        // result becomes Unit.
        if (m != va1.COROUTINE_SUSPENDED) {
            return Unit.INSTANCE;
        }
        return m;
    }
}
