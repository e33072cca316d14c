/*
 * Function reference that forwards each AdCacheType to onResolved on the AdCacheTypeResolver held
 * as receiver and returns Unit. The super call records that bound method's name and signature. A
 * null argument fails the getClass check before onResolved is reached.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.ly2;

public final class AdCacheTypeListener extends ly2 implements Function1 {
    public AdCacheTypeListener(Object receiver) {
        super(1, receiver, AdCacheTypeResolver.class, "onResolved", "onResolved(Lcom/drabenex/xmediator/core/domain/adprovider/adrepository/entities/AdCacheType;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        AdCacheType cacheType = (AdCacheType) obj;
        cacheType.getClass();
        ((AdCacheTypeResolver) this.receiver).onResolved(cacheType);
        return Unit.INSTANCE;
    }
}
