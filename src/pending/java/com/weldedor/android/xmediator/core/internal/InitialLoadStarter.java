/*
 * A coroutine block that makes a given IafAd the current ad of an IafFullscreenLoadable and at
 * once calls showAd on it with true. Each invoke creates a fresh copy with the same loadable and
 * ad, and running it finishes without suspending.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.l91;
import unnamed.nz6;
import unnamed.ta1;
import unnamed.va1;
import unnamed.zw5;

public final class InitialLoadStarter extends nz6 implements Function2 {
    public final IafFullscreenLoadable loadable;
    public final IafAd ad;

    public InitialLoadStarter(IafFullscreenLoadable iafFullscreenLoadable, IafAd rvAd, l91 continuation) {
        super(2, continuation);
        this.loadable = iafFullscreenLoadable;
        this.ad = rvAd;
    }

    @Override
    public final l91 create(Object value, l91 completion) {
        return new InitialLoadStarter(loadable, ad, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ta1 p1cs = (ta1) p1;
        l91 p2c = (l91) p2;
        return new InitialLoadStarter(loadable, ad, p2c).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        va1 coroutineSingletons = va1.COROUTINE_SUSPENDED;
        zw5.b(result);
        // The assignment comes before showAd, so anything showAd reads from currentAd already sees
        // this ad.
        loadable.currentAd = ad;
        loadable.showAd(ad, true);
        return Unit.INSTANCE;
    }
}
