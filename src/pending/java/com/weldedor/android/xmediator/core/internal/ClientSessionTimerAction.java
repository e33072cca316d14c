/*
 * Coroutine block that tracks, for the SessionManager, how long the app is away, and may start a
 * new session. create stores each lifecycle event, and invokeSuspend dispatches on it. One event
 * case records a start mark in holder.backgroundDuration. The other cases measure from that mark
 * to the current reading, add the result to currentSession.backgroundMillis, and call
 * startNewSession when the gap reaches inactiveTimeout and resets are not disabled. Both branches
 * use the holder's sessionIdGenerator as the clock.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.utils.XMediatorToggles;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.Continuation;
import unnamed.CoroutineSingletons;
import unnamed.ResultKt;
import unnamed.SuspendLambda;
import unnamed.TimeUnit2;

public final class ClientSessionTimerAction extends SuspendLambda implements Function2 {
    /**
     * The LifecycleEvent given to create. invokeSuspend casts it back and reads its ordinal, so it
     * must be a non-null LifecycleEvent.
     */
    public Object sessionState;
    public final SessionManager holder;
    public ClientSessionTimerAction(final SessionManager holder, final Continuation continuation) {
        super(2, continuation);
        this.holder = holder;
    }
    @Override
    public final Continuation create(final Object sessionState, final Continuation continuation) {
        final ClientSessionTimerAction clientSessionTimerAction = new ClientSessionTimerAction(this.holder, continuation);
        clientSessionTimerAction.sessionState = sessionState;
        return clientSessionTimerAction;
    }
    @Override
    public final Object invoke(final Object o, final Object o1) {
        final LifecycleEvent lifecycleEvent = (LifecycleEvent) o;
        return ((ClientSessionTimerAction)this.create(lifecycleEvent, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }
    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        // The switch goes through a mapping table indexed by ordinal, so case 1 is whichever event
        // the table maps there, not ordinal 1 itself.
        switch (LifecycleEventMappings.$SwitchMap$com$weldedor$android$xmediator$core$internal$LifecycleEvent[((LifecycleEvent)this.sessionState).ordinal()]) {
            case 1: {
                // Store the current time as the start mark
                this.holder.backgroundDuration = new kotlin.time.b(kotlin.time.c.h(this.holder.sessionIdGenerator.now(), TimeUnit2.MILLISECONDS));
                break;
            }
            default: {
                final kotlin.time.b backgroundDuration = this.holder.backgroundDuration;
                // Without an earlier start mark, nothing is added to the total and no reset
                // happens.
                if (backgroundDuration != null) {
                    final long backgroundStart = backgroundDuration.b;
                    final long i = kotlin.time.b.i(kotlin.time.c.h(this.holder.sessionIdGenerator.now(), TimeUnit2.MILLISECONDS), backgroundStart);
                    final ClientSession currentSession = this.holder.currentSession;
                    final long n = kotlin.time.b.f(i);
                    // Adds to the running total rather than replacing it, so several away periods
                    // within one session add up.
                    currentSession.backgroundMillis = currentSession.backgroundMillis + n;
                    // A long enough pause starts a new session
                    if (!XMediatorToggles.INSTANCE.getClientSessionResetDisabled$com_weldedor_android_xmediator_core() && kotlin.time.b.d(i, this.holder.inactiveTimeout) >= 0) {
                        // Receives the measured gap i as its argument.
                        this.holder.startNewSession(i);
                        break;
                    }
                    break;
                }
                else {
                    break;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
