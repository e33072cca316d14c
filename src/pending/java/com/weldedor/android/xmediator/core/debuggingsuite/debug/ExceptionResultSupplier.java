/*
 * Holds an exception and passes it, only when invoked, to one of three describer methods picked by
 * the type code. The method's result is returned unchanged, so the caller decides how to use it.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.debug;

import com.weldedor.android.xmediator.core.internal.InitFallbackResolver;
import com.weldedor.android.xmediator.core.internal.PurchasesStatsRepository;

import kotlin.jvm.functions.Function0;

public final class ExceptionResultSupplier implements Function0 {
    public final int type;
    public final Exception exception;

    public ExceptionResultSupplier(Exception exception, int type) {
        this.type = type;
        this.exception = exception;
    }

    @Override
    public final Object invoke() {
        int type = this.type;
        Exception exception = this.exception;
        // Type 0 uses the save error describer and type 1 uses InitFallbackResolver. Any other
        // code falls through to PurchasesStatsRepository, so an unexpected value still yields a
        // description.
        switch (type) {
            case 0:
                return DeveloperSettingsHelper.describeSaveError(exception);
            case 1:
                return InitFallbackResolver.describeError(exception);
            default:
                return PurchasesStatsRepository.describeError(exception);
        }
    }
}
