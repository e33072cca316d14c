/*
 * A two-argument suspend lambda that tells the owning FullscreenAdController's load listener that
 * loading finished for a captured AdPlacement. Each run is a fresh copy with the same controller
 * and placement, and the listener is looked up only when the body executes.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.api.listeners.LoadListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.ContinuationCallback;
import unnamed.CoroutineSingletons;
import unnamed.ResultKt;
import unnamed.SuspendLambda;

public final class NotifyLoadedContinuation extends SuspendLambda implements Function2 {
    public final FullscreenAdController owner;
    public final AdPlacement source;

    public NotifyLoadedContinuation(FullscreenAdController fullscreenAdController, AdPlacement adPlacement, ContinuationCallback continuationCallback) {
        super(2, continuationCallback);
        this.owner = fullscreenAdController;
        this.source = adPlacement;
    }

    @Override
    public final ContinuationCallback create(Object obj, ContinuationCallback continuationCallback) {
        return new NotifyLoadedContinuation(this.owner, this.source, continuationCallback);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is discarded, and the new instance runs at once with Unit as its
        // resumption value.
        return new NotifyLoadedContinuation(this.owner, this.source, (ContinuationCallback) obj2).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        FullscreenAdController fullscreenAdController = this.owner;
        // Read from the controller at run time, so the listener in place when the body executes is
        // the one used. If it is null, no callback is made and the result is still Unit.
        LoadListener loadListener = (LoadListener) fullscreenAdController.loadListener;
        if (loadListener != null) {
            loadListener.onLoaded(LoadResultMapper.toLoadResult(this.source));
        }
        return Unit.INSTANCE;
    }
}
