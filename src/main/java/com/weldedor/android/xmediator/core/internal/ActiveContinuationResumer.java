package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.utils.SafeContinuation;
import com.drabenex.xmediator.core.utils.logging.Category;
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;

import kotlin.Unit;

import kotlinx.coroutines.CancellableContinuation;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

/**
 * Wraps a [CancellableContinuation] and reexposes it as a [SafeContinuation] anyone can use, so they
 * can resume their continuation without risk of it being already resumed or canceled.
 *
 * Safety comes from two mechanisms:
 * - The continuation is only resumed while it is still active (`isActive`).
 * - Throws are caught & logged with the logger, so any exception thrown while resuming is not propagated.
 */
public final class ActiveContinuationResumer implements SafeContinuation {

    public final CancellableContinuation continuation;

    public ActiveContinuationResumer(CancellableContinuation cancellableContinuation) {
        continuation = cancellableContinuation;
    }

    @Override
    public void resume(Object result) {
        // Skips resuming a continuation that has already completed or been cancelled. A change of
        // state after this check is handled by the catch below.
        if (continuation.isActive()) {
            Continuation continuation = this.continuation;
            String tag = Category.Companion.getDefault();
            try {
                // The value is passed through as is, so resume only ever delivers success.
                // Failures go through resumeWithException instead.
                continuation.resumeWith(result);
                Unit unit = Unit.INSTANCE;
            } catch (Throwable e) {
                // Anything thrown while resuming is logged twice, once as a warning and once at
                // debug level, and is then swallowed. Callers never see it.
                XMediatorLogger.INSTANCE.warning(tag, new SafeCallErrorMessage(e));
                XMediatorLogger.INSTANCE.debug(tag, new SafeCallErrorLog(e));
                Unit unit2 = Unit.INSTANCE;
            }
        }
    }

    @Override
    public void resumeWithException(Throwable th) {
        // th must be non-null. The check throws before the isActive test, even when the
        // continuation is already done.
        th.getClass();
        if (continuation.isActive()) {
            Continuation continuation = this.continuation;
            String tag = Category.Companion.getDefault();
            try {
                // The failure is wrapped in a failed Result so that resumeWith delivers it as an
                // exception.
                continuation.resumeWith(ResultKt.createFailure(th));
                Unit unit = Unit.INSTANCE;
            } catch (Throwable e) {
                XMediatorLogger.INSTANCE.warning(tag, new SafeCallErrorMessage(e));
                XMediatorLogger.INSTANCE.debug(tag, new SafeCallErrorLog(e));
                Unit unit2 = Unit.INSTANCE;
            }
        }
    }
}
