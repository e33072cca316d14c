/*
 * Static helpers that coordinate the shared state of IAFBackgroundActivity through its static
 * fields. prepareForLaunch resets the ready and sequenceFinished flows to false and installs a
 * fresh finished result. After that, awaitReady suspends until the ready flow gives a value that
 * ReadyPredicate accepts, and awaitActivityFinished suspends until finished completes.
 * onSequenceFinished sets sequenceFinished to true. prepareForLaunch must run before each launch
 * so that waits don't see values left over from an earlier run.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.domain.adprovider.adrepository.iaf.IAFBackgroundActivity;

import kotlin.Unit;

import unnamed.AwaitFinishedLogMessage;
import unnamed.AwaitReadyLogMessage;
import unnamed.AwaitableResult;
import unnamed.CompletableResult;
import unnamed.FlowKt;
import unnamed.PrepareForLaunchLogMessage;
import unnamed.SuspendLambda;
import unnamed.MutableStateFlow;
import unnamed.CoroutineSingletons;

public abstract class IafBackgroundController {
    public static void prepareForLaunch() {
        LogUtils.debug("IAFBackgroundActivity", new PrepareForLaunchLogMessage(6));
        MutableStateFlow mutableStateFlow = IAFBackgroundActivity.sequenceFinished;
        Boolean valueOf = Boolean.FALSE;
        // Both flows are reset to false so a true value from a previous launch cannot satisfy a
        // new wait.
        mutableStateFlow.setValue(valueOf);
        IAFBackgroundActivity.ready.setValue(valueOf);
        // A new result replaces the old one, so a result that already completed is never awaited
        // again.
        IAFBackgroundActivity.finished = new CompletableResult<>();
    }

    public static final String prepareForLaunchMessage() {
        return "#prepareForLaunch()";
    }

    public static void onSequenceFinished() {
        LogUtils.debug("IAFBackgroundActivity", new com.moloco.sdk.internal.i0(4));
        IAFBackgroundActivity.sequenceFinished.setValue(Boolean.TRUE);
    }

    public static final String onSequenceFinishedMessage() {
        return "#onSequenceFinished()";
    }

    public static Object awaitReady(SuspendLambda continuation) {
        LogUtils.debug("IAFBackgroundActivity", new AwaitReadyLogMessage(3));
        // first returns COROUTINE_SUSPENDED when it has to wait, and that marker is passed
        // straight back so the caller suspends; otherwise the matched value is dropped and Unit is
        // returned.
        Object result = FlowKt.first(IAFBackgroundActivity.ready, new ReadyPredicate(null), continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public static final String awaitReadyMessage() {
        return "#awaitReady()";
    }

    public static Object awaitActivityFinished(ActivityFinishedContinuation continuation) {
        LogUtils.debug("IAFBackgroundActivity", new AwaitFinishedLogMessage(4));
        AwaitableResult finished = IAFBackgroundActivity.finished;
        // With no finished result installed, it returns Unit at once without waiting.
        if (finished != null) {
            Object result = finished.await(continuation);
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }

    public static final String awaitActivityFinishedMessage() {
        return "#awaitActivityFinished()";
    }
}
