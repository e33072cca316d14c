/*
 * A coroutine block that makes a given SequenceResult the current ad of an IafFullscreenLoadable and
 * at once calls showAd on it with true. Each invoke creates a fresh copy with the same loadable and
 * ad, and running it finishes without suspending.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class InitialLoadStarter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final IafFullscreenLoadable loadable;
    public final SequenceResult ad;

    public InitialLoadStarter(IafFullscreenLoadable iafFullscreenLoadable, SequenceResult rvAd, Continuation continuation) {
        super(2, continuation);
        this.loadable = iafFullscreenLoadable;
        this.ad = rvAd;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new InitialLoadStarter(loadable, ad, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        CoroutineScope p1cs = (CoroutineScope) p1;
        Continuation p2c = (Continuation) p2;
        return new InitialLoadStarter(loadable, ad, p2c).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The assignment comes before showAd, so anything showAd reads from currentAd already sees
        // this ad.
        loadable.currentAd = ad;
        loadable.showAd(ad, true);
        return Unit.INSTANCE;
    }
}
