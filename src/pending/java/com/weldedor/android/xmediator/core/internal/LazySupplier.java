/*
 * Builds an exception message only when invoke is called. kind selects which class formats the
 * stored exception.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.jvm.functions.Function0;

public final class LazySupplier implements Function0 {
    public final int kind;
    public final Exception exception;

    public LazySupplier(int kind, Exception exception) {
        this.kind = kind;
        this.exception = exception;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return RemoteConfigRepository.exceptionMessage(exception);
            case 1:
                return ConfigRepository.exceptionMessage(exception);
            // Any kind other than 0 or 1, negative values included, gets the trace-read message.
            default:
                return ApplicationExitMapper.traceReadErrorMessage(exception);
        }
    }
}
