/*
 * Builds a log message lazily by passing the stored exception to
 * InitFallbackCache.Companion.describeClearException. The switch has only a default branch, so
 * every kind value gives the same text.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.jvm.functions.Function0;

public final class ExceptionMessageSupplier implements Function0 {

    public final int kind;
    public final Exception exception;

    public ExceptionMessageSupplier(Exception exception, int kind) {
        this.kind = kind;
        this.exception = exception;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Exception exception = this.exception;
        switch (kind) {
            default:
                return InitFallbackCache.Companion.describeClearException(exception);
        }
    }
}
