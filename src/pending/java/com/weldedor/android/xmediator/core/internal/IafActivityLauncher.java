/*
 * Suspend lambda that starts IAFBackgroundActivity from the captured activity. create and invoke
 * ignore the CoroutineScope argument and build a new instance around the same activity;
 * invokeSuspend never suspends, makes a single startActivity call and returns Unit.
 */
package com.weldedor.android.xmediator.core.internal;

import android.app.Activity;
import android.content.Intent;

import com.drabenex.xmediator.core.domain.adprovider.adrepository.iaf.IAFBackgroundActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.Continuation2;
import unnamed.SuspendLambda;
import unnamed.CoroutineScope;
import unnamed.CoroutineSingletons;
import unnamed.ResultKt;

public final class IafActivityLauncher extends SuspendLambda implements Function2 {
    public final Activity activity;

    public IafActivityLauncher(Activity activity, Continuation2 continuation) {
        this.activity = activity;
        super(2, continuation);
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new IafActivityLauncher(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((IafActivityLauncher) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // An explicit intent that uses the captured activity as its context, so the new activity
        // starts on top of that activity's task.
        this.activity.startActivity(new Intent(this.activity, IAFBackgroundActivity.class));
        return Unit.INSTANCE;
    }
}
