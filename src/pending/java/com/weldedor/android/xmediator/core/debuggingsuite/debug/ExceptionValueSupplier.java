/*
 * Maps a captured exception to a result through one of two describer methods, but only when invoke
 * runs. The type code chooses between them.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.debug;

import com.weldedor.android.xmediator.core.internal.InitFallbackCache;

import kotlin.jvm.functions.Function0;

public final class ExceptionValueSupplier implements Function0 {
    public final int type;
    public final Exception exception;

    public ExceptionValueSupplier(Exception exception, int type) {
        this.type = type;
        this.exception = exception;
    }

    @Override
    public final Object invoke() {
        int type = this.type;
        Exception exception = this.exception;
        // Only type 0 reaches DeveloperSettingsHelper.describeLoadError. Every other value goes to
        // InitFallbackCache.describeError.
        switch (type) {
            case 0:
                return DeveloperSettingsHelper.describeLoadError(exception);
            default:
                return InitFallbackCache.describeError(exception);
        }
    }
}
