/*
 * Coroutine block, taking a CoroutineScope receiver, that checks the show timing of an ad and then
 * fires the detector's config hook. It calls FullscreenDetector.verifyDelay with the request, the
 * stored delay, the detector's showDelay and the label "show". It then invokes config if one is
 * set. create copies the three captured values into a fresh instance and ignores the scope
 * argument. Nothing in the body suspends, so one run completes it and returns Unit.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import unnamed.ResultKt;
import unnamed.SuspendLambda;

public final class ShowAdAction extends SuspendLambda implements Function2 {
    public final FullscreenDetector adController;
    public final long delayMillis;
    public final ShowRequest adRequest;

    public ShowAdAction(FullscreenDetector fullscreenDetector, ShowRequest showRequest, long j, unnamed.ContinuationCallback continuation) {
        super(2, continuation);
        this.adController = fullscreenDetector;
        this.adRequest = showRequest;
        this.delayMillis = j;
    }

    @Override
    public final unnamed.ContinuationCallback create(Object obj, unnamed.ContinuationCallback continuation) {
        return new ShowAdAction(this.adController, this.adRequest, this.delayMillis, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowAdAction) create((CoroutineScope) obj, (unnamed.ContinuationCallback) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        unnamed.CoroutineSingletons coroutineSingletons = unnamed.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        FullscreenDetector function1 = this.adController;
        // The delay check runs before the config hook, so the hook sees any state that verifyDelay
        // has changed.
        function1.verifyDelay(this.adRequest, this.delayMillis, function1.showDelay, "show");
        MissingShowDetectionRef missingShowDetectionRef = this.adController.config;
        // A null config simply skips the hook.
        if (missingShowDetectionRef != null) {
            missingShowDetectionRef.invoke();
        }
        return Unit.INSTANCE;
    }
}
