/*
 * Deferred text for an exception: kind 0 calls ExceptionReasons.describeReason, and every other
 * kind calls ExceptionFailures.describeExceptionFailure.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.jvm.functions.Function0;

public final class ExceptionResultSupplier implements Function0 {
    public final int kind;
    public final Exception exception;

    public ExceptionResultSupplier(int kind, Exception exception) {
        this.kind = kind;
        this.exception = exception;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Exception exception = this.exception;
        // Any kind other than 0, negative values included, falls to the default branch.
        switch (kind) {
            case 0:
                return ExceptionReasons.describeReason(exception);
            default:
                return ExceptionFailures.describeExceptionFailure(exception);
        }
    }
}
