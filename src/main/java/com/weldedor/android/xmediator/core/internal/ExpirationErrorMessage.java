/*
 * Builds, only when invoked, the log text for a failed ad expiration tracking call. It appends the
 * stored throwable's message, and a null message becomes "null".
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.jvm.functions.Function0;

public final class ExpirationErrorMessage implements Function0 {
    public final Throwable error;

    public ExpirationErrorMessage(Throwable $error) {
        this.error = $error;
    }

    @Override
    public final Object invoke() {
        return new StringBuilder("Failed to track ad expiration event: ").append(this.error.getMessage()).toString();
    }
}
