/*
 * Runs the dismissal steps for an IafFullscreenLoadable inside a coroutine. create makes a fresh
 * instance bound to the same owner, invoke runs it straight away, and invokeSuspend does the work
 * without suspending. All state lives in the owner; whether a reward is due is decided by the
 * owner, not here.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.domain.fullscreen.listeners.AdapterShowListener;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body run on dismissal: the end-of-sequence reward first, then the show listener is told.
 */
public final class ShowDismissAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final IafFullscreenLoadable owner;
    public ShowDismissAction(final IafFullscreenLoadable owner, final Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }
    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        // The scope argument is ignored; only the owner carries over to the new instance.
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
        // The reward comes first, so listeners see the reward before the close.
        this.owner.earnRewardIfEligible();
        // The listener is read after the reward step, so whichever listener is set by then is the
        // one notified. With none set, dismissal only runs the reward step.
        final AdapterShowListener showListener = this.owner.showListener;
        if (showListener != null) {
            showListener.onDismissed();
        }
        return Unit.INSTANCE;
    }
}
