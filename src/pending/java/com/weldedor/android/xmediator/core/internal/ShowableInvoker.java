/*
 * Coroutine lambda that shows a loaded ad on an Activity, choosing between the ad-space entry
 * point and the plain one. create drops the CoroutineScope passed to invoke and only copies the
 * loadable, activity and ad space into a new instance. The body runs once without suspending and
 * returns Unit.
 */
package com.weldedor.android.xmediator.core.internal;

import android.app.Activity;

import com.drabenex.xmediator.core.domain.mediation.adapters.Loadable;
import com.drabenex.xmediator.core.domain.mediation.adapters.Showable;
import com.drabenex.xmediator.core.domain.mediation.adapters.ShowableFromAdSpace;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import unnamed.ContinuationCallback;
import unnamed.CoroutineSingletons;
import unnamed.ResultKt;
import unnamed.SuspendLambda;

public final class ShowableInvoker extends SuspendLambda implements Function2 {
    public final Loadable loadable;
    public final Activity activity;
    public final String adSpace;

    public ShowableInvoker(Loadable loadable, Activity activity, String str, ContinuationCallback continuationCallback1) {
        super(2, continuationCallback1);
        this.loadable = loadable;
        this.activity = activity;
        this.adSpace = str;
    }

    @Override
    public final ContinuationCallback create(Object obj, ContinuationCallback continuationCallback1) {
        return new ShowableInvoker(this.loadable, this.activity, this.adSpace, continuationCallback1);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ShowableInvoker) create((CoroutineScope) p1, (ContinuationCallback) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The loadable must also be a Showable; otherwise this cast throws ClassCastException.
        Showable adapter = (Showable) this.loadable;
        Activity activity = this.activity;
        String str = this.adSpace;
        adapter.getClass();
        // Both conditions are needed: an adapter that is a ShowableFromAdSpace but gets a null ad
        // space falls back to show(activity), as does any plain Showable.
        if ((adapter instanceof ShowableFromAdSpace) && str != null) {
            ((ShowableFromAdSpace) adapter).onShowed(activity, str);
        } else {
            adapter.show(activity);
        }
        return Unit.INSTANCE;
    }
}
