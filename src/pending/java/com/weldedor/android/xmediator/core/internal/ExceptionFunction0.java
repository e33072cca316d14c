/*
 * Defers building a message from the stored error: index 0 uses ExceptionLogs.describe, and every
 * other index, including negative ones, uses InitFallbackResolver.exceptionMessage.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.jvm.functions.Function0;

public final class ExceptionFunction0 implements Function0 {
    public final int index;
    public final Exception error;

    public ExceptionFunction0(int index, Exception error) {
        this.index = index;
        this.error = error;
    }

    @Override
    public final Object invoke() {
        Exception error = this.error;
        switch (index) {
                case 0:
                        return ExceptionLogs.describe(error);
                default:
                        return InitFallbackResolver.exceptionMessage(error);
            }
    }
}
