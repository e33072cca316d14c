/*
 * Builds ApplicationExitMapper's trace-read failure message for the stored exception only when
 * invoke is called.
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
            // Every kind gets the trace-read message.
            default:
                return ApplicationExitMapper.readFailureMessage(exception);
        }
    }
}
