package com.weldedor.android.xmediator.core.internal;

import kotlin.jvm.functions.Function0;

public final class ExceptionResultSupplier2 implements Function0 {
    public final int kind;
    public final Exception exception;

    public ExceptionResultSupplier2(Exception exc, int i) {
        this.kind = i;
        this.exception = exc;
    }

    @Override
    public final Object invoke() {
        // kind 0 builds the native crash report message. Every other value gives the
        // circuit-breaker description of the same exception.
        switch (this.kind) {
            case 0:
                Exception exc = this.exception;
                return NativeCrashReporter.exceptionMessage(exc);
            default:
                Exception exc2 = this.exception;
                return CircuitBreakerWaterfallSource.describeException(exc2);
        }
    }
}
