/*
 * Function reference to CacheTypeResolutionListener.onResolved bound to a receiver; invoke casts
 * the argument to AdCacheType, calls onResolved on the receiver and returns Unit.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.FunctionReferenceImpl;

public final class ResolvedCacheTypeHandler extends FunctionReferenceImpl implements Function1 {
    public ResolvedCacheTypeHandler(Object receiver) {
        // 1 is the arity; the name and JVM signature identify the referenced method. A receiver of
        // another type fails with ClassCastException at invoke.
        super(1, receiver, CacheTypeResolutionListener.class, "onResolved", "onResolved(Lcom/drabenex/xmediator/core/domain/adprovider/adrepository/entities/AdCacheType;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        AdCacheType cacheType = (AdCacheType) obj;
        ((CacheTypeResolutionListener) this.receiver).onResolved(cacheType);
        return Unit.INSTANCE;
    }
}
