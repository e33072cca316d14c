package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterShowListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import unnamed.Continuation;
import unnamed.CoroutineSingletons;
import unnamed.ResultKt;
import unnamed.SuspendLambda;

/**
 * Coroutine body run on dismissal: the bridge is cleaned up first, then the show listener is told.
 */
public final class ShowDismissAction extends SuspendLambda implements Function2 {
    public final FullscreenAdapterBridge owner;
    public ShowDismissAction(final FullscreenAdapterBridge owner, final Continuation continuation) {
        this.owner = owner;
        super(2, continuation);
    }
    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new ShowDismissAction(this.owner, continuation);
    }
    @Override
    public final Object invoke(final Object o, final Object o1) {
        final CoroutineScope coroutineScope = (CoroutineScope) o;
        return ((ShowDismissAction)this.create(coroutineScope, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }
    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        // Cleanup comes first, so a listener reacting to dismissal finds the bridge already
        // cleaned up.
        this.owner.cleanUp();
        final AdapterShowListener showListener = this.owner.showListener;
        // With no listener set, the dismissal is not reported.
        if (showListener != null) {
            showListener.onDismissed();
        }
        return Unit.INSTANCE;
    }
}
