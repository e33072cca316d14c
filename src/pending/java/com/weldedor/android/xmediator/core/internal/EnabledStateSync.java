package com.weldedor.android.xmediator.core.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.ResultKt;
import unnamed.SuspendLambda;

/**
 * Feeds a boolean into the retry gate. The boolean is stored as networkAvailable, not as the
 * gate's enabled flag.
 */
public final class EnabledStateSync extends SuspendLambda implements Function2 {
    public boolean enabled;
    public final NetworkAwareRetryGate owner;
    
    public EnabledStateSync(NetworkAwareRetryGate owner, unnamed.Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }
    
    @Override
    public final unnamed.Continuation create(Object value, unnamed.Continuation completion) {
        EnabledStateSync sync = new EnabledStateSync(owner, completion);
        sync.enabled = ((Boolean) value).booleanValue();
        return sync;
    }
    
    @Override
    public final Object invoke(Object arg, Object continuation) {
        Boolean enabled = (Boolean) arg;
        enabled.getClass();
        unnamed.Continuation completion = (unnamed.Continuation) continuation;
        EnabledStateSync sync = new EnabledStateSync(this.owner, completion);
        sync.enabled = enabled.booleanValue();
        return sync.invokeSuspend(Unit.INSTANCE);
    }
    
    @Override
    public final Object invokeSuspend(Object result) {
        unnamed.CoroutineSingletons suspended = unnamed.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        boolean enabled = this.enabled;
        NetworkAwareRetryGate owner = this.owner;
        // Set before applyNetworkState so the gate is recomputed with it. BackgroundStateSync
        // updates the other input the same way.
        owner.networkAvailable = enabled;
        NetworkAwareRetryGate.applyNetworkState(owner);
        return Unit.INSTANCE;
    }
}
