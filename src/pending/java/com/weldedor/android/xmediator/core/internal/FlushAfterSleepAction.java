/*
 * Suspend lambda run once a sleep is over. It logs an info line under BatchEventUtils.logCategory,
 * then asks its EventFlusher to flush. Both create and invoke build a fresh instance bound to the
 * same owner, so each run has its own continuation.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.Continuation2;
import unnamed.LogMessageSupplier;
import unnamed.ResultKt;
import unnamed.SuspendLambda;

public final class FlushAfterSleepAction extends SuspendLambda implements Function1 {
    public final EventFlusher owner;

    public FlushAfterSleepAction(EventFlusher eventFlusher, Continuation2 continuation) {
        super(1, continuation);
        this.owner = eventFlusher;
    }

    public static final String finishedSleepingMessage() {
        return "Finished sleeping, trying to send events";
    }

    @Override
    public final Continuation2 create(Continuation2 continuation) {
        return new FlushAfterSleepAction(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        Continuation2 continuation = (Continuation2) obj;
        return new FlushAfterSleepAction(this.owner, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resumption is rethrown here before any logging or flushing happens.
        ResultKt.throwOnFailure(obj);
        XMediatorLogger xMediatorLogger = XMediatorLogger.INSTANCE;
        xMediatorLogger.info_brL6HTI(BatchEventUtils.logCategory, new LogMessageSupplier(6));
        // flush is called without a continuation, so the body finishes in one step with no
        // suspension point after the log line.
        this.owner.flush();
        return Unit.INSTANCE;
    }
}
