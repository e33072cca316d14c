/*
 * Waits until invoke to build an error message from one stored exception. Kind 0 formats it
 * through LevelPlayTestingTool.formatOpenFailure, and every other kind through
 * WaterfallCache.exceptionMessage.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.testingtools.domain;

import com.weldedor.android.xmediator.core.internal.WaterfallCache;

import kotlin.jvm.functions.Function0;

public final class LevelPlayTestingToolCallable implements Function0 {

    public final Exception exception;
    // Selects which message producer is invoked.
    public final int kind;

    public LevelPlayTestingToolCallable(Exception exception, int kind) {
        this.kind = kind;
        this.exception = exception;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Exception exception = this.exception;
        switch (kind) {
            case 0:
                String formatOpenFailure = TestingTool.LevelPlayTestingTool.formatOpenFailure(exception);
                return formatOpenFailure;
            // A non-zero kind never throws here; kind 1 and kind 9 give the same WaterfallCache
            // message.
            default:
                String exceptionMessage = WaterfallCache.exceptionMessage(exception);
                return exceptionMessage;
        }
    }
}
