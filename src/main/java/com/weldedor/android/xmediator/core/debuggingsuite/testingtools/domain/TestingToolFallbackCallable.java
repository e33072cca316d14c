package com.weldedor.android.xmediator.core.debuggingsuite.testingtools.domain;

import com.weldedor.android.xmediator.core.internal.AnalyticsEventRouter;

import kotlin.jvm.functions.Function0;

/**
 * Message producer keyed by kind; the exception is only read when invoke runs.
 */
public final class TestingToolFallbackCallable implements Function0 {

    public final Exception exception;
    // Selects which message producer is invoked.
    public final int kind;

    public TestingToolFallbackCallable(Exception exception, int kind) {
        this.kind = kind;
        this.exception = exception;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Exception exception = this.exception;
        // Every kind reaches the purchase error message.
        switch (kind) {
            default:
                String purchaseErrorMessage = AnalyticsEventRouter.purchaseErrorMessage(exception);
                return purchaseErrorMessage;
        }
    }
}
