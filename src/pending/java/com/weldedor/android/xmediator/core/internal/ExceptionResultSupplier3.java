/*
 * Builds an exception message lazily, only when invoke is called, choosing the builder by kind.
 * Kind 0 uses CircuitBreakerManager.exceptionMessage; every other kind uses
 * RoomImpressionStatistics.adViewingTimeErrorMessage.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.jvm.functions.Function0;

public final class ExceptionResultSupplier3 implements Function0 {
    public final int kind;
    public final Exception exception;

    public ExceptionResultSupplier3(Exception exc, int i) {
        this.kind = i;
        this.exception = exc;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Exception exception = this.exception;
        switch (kind) {
            case 0:
                return CircuitBreakerManager.exceptionMessage(exception);
            // Any kind other than 0, such as 1 or -1, ends up here.
            default:
                return RoomImpressionStatistics.adViewingTimeErrorMessage(exception);
        }
    }
}
