/*
 * A suspend lambda that starts IAFBackgroundActivity from the captured activity with an explicit
 * Intent. The coroutine scope passed to create is not used, and the activity starts without
 * suspending.
 */
package com.weldedor.android.xmediator.core.internal;

import android.app.Activity;
import android.content.Intent;

import com.drabenex.xmediator.core.domain.adprovider.adrepository.iaf.IAFBackgroundActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import unnamed.ContinuationCallback;
import unnamed.CoroutineSingletons;
import unnamed.ResultKt;
import unnamed.SuspendLambda;

public final class StartIafActivityAction extends SuspendLambda implements Function2 {
    public final Activity activity;

    public StartIafActivityAction(Activity activity, ContinuationCallback continuationCallback) {
        super(2, continuationCallback);
        this.activity = activity;
    }

    @Override
    public final ContinuationCallback create(Object obj, ContinuationCallback continuationCallback) {
        // Each call builds a fresh instance that is bound to the same activity and the new
        // continuation.
        return new StartIafActivityAction(this.activity, continuationCallback);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StartIafActivityAction) create((CoroutineScope) obj, (ContinuationCallback) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The captured Activity serves as the Intent's context, so the new activity starts in that
        // activity's task, on whichever thread runs this coroutine.
        this.activity.startActivity(new Intent(this.activity, (Class<?>) IAFBackgroundActivity.class));
        return Unit.INSTANCE;
    }
}
