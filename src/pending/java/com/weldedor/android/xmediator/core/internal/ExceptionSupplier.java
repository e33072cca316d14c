/*
 * Zero-argument function that turns the held exception into a message. A kind of 0 uses
 * CdnFallbackCache.describeException, and any other kind uses
 * RoomImpressionStatistics.averageEcpmErrorMessage.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.jvm.functions.Function0;

public final class ExceptionSupplier implements Function0 {
    public final Exception exception;
    public final int kind;

    public ExceptionSupplier(Exception e, int id) {
        this.kind = id;
        this.exception = e;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Exception exc = this.exception;
        switch (i) {
            case 0:
                return CdnFallbackCache.describeException(exc);
            default:
                return RoomImpressionStatistics.averageEcpmErrorMessage(exc);
        }
    }
}
