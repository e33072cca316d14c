/*
 * Suspend lambda that collects LifecycleEvent values for a NetworkAwareRetryGate. Each event sets
 * the gate's enabled field, and then applyNetworkState runs so the gate acts on the new value.
 * invoke and create copy the event into a fresh instance bound to the same gate, and the body
 * never suspends.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.ResultKt;
import unnamed.SuspendLambda;

public final class BackgroundStateSync extends SuspendLambda implements Function2 {
    /**
     * Typed Object because create accepts any value; invokeSuspend casts it to LifecycleEvent.
     */
    public Object state;
    public final NetworkAwareRetryGate owner;
    
    public BackgroundStateSync(NetworkAwareRetryGate owner, unnamed.Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }
    
    @Override
    public final unnamed.Continuation create(Object state, unnamed.Continuation completion) {
        BackgroundStateSync sync = new BackgroundStateSync(owner, completion);
        sync.state = state;
        return sync;
    }
    
    @Override
    public final Object invoke(Object arg, Object continuation) {
        // Unlike create, invoke casts here, so a value of the wrong type fails on entry.
        LifecycleEvent event = (LifecycleEvent) arg;
        unnamed.Continuation completion = (unnamed.Continuation) continuation;
        BackgroundStateSync sync = new BackgroundStateSync(owner, completion);
        sync.state = event;
        return sync.invokeSuspend(Unit.INSTANCE);
    }
    
    @Override
    public final Object invokeSuspend(Object result) {
        unnamed.CoroutineSingletons suspended = unnamed.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        LifecycleEvent event = (LifecycleEvent) this.state;
        NetworkAwareRetryGate owner = this.owner;
        // Only Background disables the gate and every other event enables it. The field is set
        // before applyNetworkState so that call reads it.
        owner.enabled = event != LifecycleEvent.Background;
        NetworkAwareRetryGate.applyNetworkState(owner);
        return Unit.INSTANCE;
    }
}
