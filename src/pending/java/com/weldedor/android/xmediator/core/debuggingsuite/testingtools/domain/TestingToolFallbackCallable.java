/*
 * Turns one stored exception into a message string on invoke, choosing among three formatters by
 * kind. Kind 0 uses GoogleTestingTool.formatNextGenFallbackFailure, kind 1 uses
 * SessionStatsRepositoryImpl.addSessionErrorMessage, and any other kind uses
 * AnalyticsEventRouter.purchaseErrorMessage.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.testingtools.domain;

import com.weldedor.android.xmediator.core.internal.AnalyticsEventRouter;
import com.weldedor.android.xmediator.core.internal.SessionStatsRepositoryImpl;

import kotlin.jvm.functions.Function0;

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
        switch (kind) {
            case 0:
                String formatNextGenFallbackFailure = TestingTool.GoogleTestingTool.formatNextGenFallbackFailure(exception);
                return formatNextGenFallbackFailure;
            case 1:
                String addSessionErrorMessage = SessionStatsRepositoryImpl.addSessionErrorMessage(exception);
                return addSessionErrorMessage;
            // Kind 2 has no case of its own: kinds 2, 5 and -1 all reach the purchase error
            // message. A new kind therefore needs its own case above this default.
            default:
                String purchaseErrorMessage = AnalyticsEventRouter.purchaseErrorMessage(exception);
                return purchaseErrorMessage;
        }
    }
}
