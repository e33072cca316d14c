/*
 * Supplies a lazily built log message chosen by kind: 0 gives the circuit-breaker exception text
 * and any other value gives the impression-count error text, both built from the stored exception.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.jvm.functions.Function0;

public final class FailureResultSupplier implements Function0 {
    public final int kind;
    public final Exception exception;

    public FailureResultSupplier(int i, Exception exc) {
        this.kind = i;
        this.exception = exc;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return CircuitBreaker.exceptionMessage(this.exception);
            // Every non-zero kind, negatives included, gives the impression-count message.
            default:
                return ImpressionRepository.impressionsCountError(this.exception);
        }
    }
}
