package com.weldedor.android.xmediator.core.debuggingsuite.testingtools.domain;

import com.weldedor.android.xmediator.core.internal.WaterfallCache;

import kotlin.jvm.functions.Function0;

/**
 * Produces the message on invoke: every kind gives the waterfall cache's exception message.
 */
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
            default:
                String exceptionMessage = WaterfallCache.Companion.exceptionMessage(exception);
                return exceptionMessage;
        }
    }
}
