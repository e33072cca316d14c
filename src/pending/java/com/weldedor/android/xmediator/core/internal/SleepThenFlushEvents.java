/*
 * One-argument suspending block, taking only its continuation, that logs under BATCH_TAG and then
 * calls flush on the EventBatchProcessor. The body itself does not wait or suspend; it completes
 * in one pass and returns Unit.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.LogMessageLambda;
import unnamed.ResultKt;
import unnamed.SuspendLambda;

public final class SleepThenFlushEvents extends SuspendLambda implements Function1 {
    public final EventBatchProcessor flusher;

    public SleepThenFlushEvents(EventBatchProcessor flusher, unnamed.ContinuationCallback continuation) {
        super(1, continuation);
        this.flusher = flusher;
    }

    public static final String finishedSleepingMessage() {
        return "Finished sleeping, trying to send events";
    }

    @Override
    public final unnamed.ContinuationCallback create(unnamed.ContinuationCallback continuation) {
        return new SleepThenFlushEvents(this.flusher, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        unnamed.ContinuationCallback continuation = (unnamed.ContinuationCallback) obj;
        // Builds the new instance directly instead of going through create; the result is the same
        // fresh block bound to the given continuation.
        return new SleepThenFlushEvents(this.flusher, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        unnamed.CoroutineSingletons coroutineSingletons = unnamed.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        XMediatorLogger.INSTANCE.info_brL6HTI(LogFormatting.BATCH_TAG, new LogMessageLambda(16));
        // Runs after the log line, so the message is written even if flush throws.
        this.flusher.flush();
        return Unit.INSTANCE;
    }
}
