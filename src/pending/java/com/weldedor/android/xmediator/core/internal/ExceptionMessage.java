/*
 * Defers building an error message: it stores an exception and an integer kind, and when invoked
 * as a Kotlin Function0 it passes the exception to the formatter that the kind selects.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.jvm.functions.Function0;

public final class ExceptionMessage implements Function0 {
    /**
     * Final and set once, so every invoke uses the same formatter.
     */
    public final int kind;
    public final Exception exception;

    public ExceptionMessage(Exception exception, int kind) {
        this.kind = kind;
        this.exception = exception;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Exception exception = this.exception;
        // Kind 0 uses ExceptionFormatter and kind 1 uses ErrorFormatter. Any other value uses
        // RoomImpressionStatistics.errorMessage.
        switch (kind) {
            case 0:
                // Each call gets a new StringBuilder, so no buffer is shared between invocations.
                return ExceptionFormatter.format(exception, new StringBuilder());
            case 1:
                return ErrorFormatter.format(exception);
            default:
                return RoomImpressionStatistics.errorMessage(exception);
        }
    }
}
