/*
 * Suspend lambda built from a FullscreenDetector, a DelayConfig and a delay in milliseconds. It
 * asks the detector to check that delay against its showDelayMs under the label "show", then
 * notifies the detector's listener if one is set. create copies the three values into a fresh
 * instance for each run.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.Continuation2;
import unnamed.CoroutineScope;
import unnamed.ResultKt;
import unnamed.SuspendLambda;

public final class ShowAdCoroutine extends SuspendLambda implements Function2 {
    public final FullscreenDetector adView;
    public final DelayConfig adInfo;
    public final long delayMillis;

    public ShowAdCoroutine(FullscreenDetector fullscreenDetector, DelayConfig delayConfig, long delayMillis, Continuation2 continuation) {
        super(2, continuation);
        this.adView = fullscreenDetector;
        this.adInfo = delayConfig;
        this.delayMillis = delayMillis;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new ShowAdCoroutine(this.adView, this.adInfo, this.delayMillis, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ShowAdCoroutine) create((CoroutineScope) coroutineScope, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        FullscreenDetector detector = this.adView;
        // The check always runs before the listener is notified.
        detector.checkDelay(this.adInfo, this.delayMillis, detector.showDelayMs, "show");
        MissingShowDetectionHandler missingShowDetectionHandler = this.adView.detectorListener;
        // The listener is read after checkDelay, and when it is null nothing is notified.
        if (missingShowDetectionHandler != null) {
            missingShowDetectionHandler.invoke();
        }
        return Unit.INSTANCE;
    }
}
