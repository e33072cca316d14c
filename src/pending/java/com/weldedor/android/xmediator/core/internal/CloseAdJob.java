/*
 * Coroutine body launched for FullscreenDetector. When it runs, it checks the delay through
 * verifyDelay under the label "close", using the params, the captured delay and the detector's
 * closeDelay. It then invokes the detector's missing-close callback if one is set. create copies
 * the captured detector, params and delay into a new instance bound to the given continuation.
 * invoke builds that instance and runs it at once with Unit.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import unnamed.ContinuationCallback;
import unnamed.ResultKt;
import unnamed.SuspendLambda;

public final class CloseAdJob extends SuspendLambda implements Function2 {
    public final FullscreenDetector this$0;
    public final DetectionParams $params;
    public final long $delayMillis;

    public CloseAdJob(FullscreenDetector fullscreenDetector, DetectionParams detectionParams, long j, ContinuationCallback step2) {
        super(2, step2);
        this.this$0 = fullscreenDetector;
        this.$params = detectionParams;
        this.$delayMillis = j;
    }

    @Override
    public final ContinuationCallback create(Object obj, ContinuationCallback continuation) {
        return new CloseAdJob(this.this$0, this.$params, this.$delayMillis, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((CloseAdJob) create(obj, (ContinuationCallback) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed result passed in is rethrown before any work is done.
        ResultKt.throwOnFailure(obj);
        this.this$0.verifyDelay(this.$params, this.$delayMillis, this.this$0.closeDelay, "close");
        // The callback is read from the detector at run time, so a callback set or cleared after
        // launch is the one that counts. A null callback is skipped.
        MissingCloseDetectionCallback missingCloseDetectionCallback = this.this$0.callback;
        if (missingCloseDetectionCallback != null) {
            missingCloseDetectionCallback.invoke();
        }
        return Unit.INSTANCE;
    }
}
