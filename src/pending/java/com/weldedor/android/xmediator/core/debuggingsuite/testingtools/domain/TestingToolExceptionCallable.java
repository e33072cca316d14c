/*
 * Pairs one exception with a kind, so its message is formatted on invoke rather than at
 * construction. Kind 0 goes to GoogleTestingTool.formatFallbackFailure, and every other kind goes
 * to SessionStatsRepositoryImpl.lifetimeReportErrorMessage.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.testingtools.domain;

import com.weldedor.android.xmediator.core.internal.SessionStatsRepositoryImpl;

import kotlin.jvm.functions.Function0;

public final class TestingToolExceptionCallable implements Function0 {

    public final Exception exception;
    // Selects which message producer is invoked.
    public final int kind;

    public TestingToolExceptionCallable(Exception exception, int kind) {
        this.kind = kind;
        this.exception = exception;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Exception exception = this.exception;
        switch (kind) {
            case 0:
                String formatFallbackFailure = TestingTool.GoogleTestingTool.formatFallbackFailure(exception);
                return formatFallbackFailure;
            // This default covers every non-zero kind, so kind 1 and kind -1 both give the
            // lifetime report message. The exception is passed on as stored, null included.
            default:
                String lifetimeReportErrorMessage = SessionStatsRepositoryImpl.lifetimeReportErrorMessage(exception);
                return lifetimeReportErrorMessage;
        }
    }
}
