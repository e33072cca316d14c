package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.domain.adprovider.adrepository.iaf.IAFBackgroundActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import unnamed.ResultKt;
import unnamed.SuspendLambda;

/**
 * Coroutine body that finishes the background activity and then marks readiness. The scope
 * argument is never used.
 */
public final class IafActivityFinisher extends SuspendLambda implements Function2 {
    public final IAFBackgroundActivity activity;
    
    public IafActivityFinisher(IAFBackgroundActivity activity, unnamed.Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }
    
    @Override
    public final unnamed.Continuation create(Object value, unnamed.Continuation completion) {
        return new IafActivityFinisher(activity, completion);
    }
    
    @Override
    public final Object invoke(Object arg, Object continuation) {
        CoroutineScope scope = (CoroutineScope) arg;
        unnamed.Continuation completion = (unnamed.Continuation) continuation;
        return new IafActivityFinisher(activity, completion).invokeSuspend(Unit.INSTANCE);
    }
    
    @Override
    public final Object invokeSuspend(Object result) {
        unnamed.CoroutineSingletons suspended = unnamed.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // finish is requested before readyFlow becomes true. Anything waiting on the flag
        // therefore resumes only after the finish call.
        activity.finish();
        IAFBackgroundActivity.readyFlow.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
