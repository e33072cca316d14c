/*
 * Lazy message supplier that turns a stored exception into a log string, with type choosing the
 * formatter.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.jvm.functions.Function0;

public final class ExceptionSupplier2 implements Function0 {
    public final int type;
    public final Exception exception;
    public ExceptionSupplier2(final Exception exception, final int type) {
        this.type = type;
        this.exception = exception;
    }
    @Override
    public final Object invoke() {
        final int type = this.type;
        final Exception exception = this.exception;
        // The type selects which message this instance produces
        switch (type) {
            case 0:
                return ErrorLogMessages.describe(exception);
            // Type 0 uses ErrorLogMessages. Every other value uses the error message from
            // RoomImpressionStatistics.
            default:
                return RoomImpressionStatistics.errorMessage(exception);
        }
    }
}
