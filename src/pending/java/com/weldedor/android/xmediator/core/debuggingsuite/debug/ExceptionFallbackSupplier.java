/*
 * Holds a captured exception and turns it into a result only when invoke is called. It chooses
 * among three describer methods by the type code and returns whatever that method returns.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.debug;

import com.weldedor.android.xmediator.core.internal.HostRepository;
import com.weldedor.android.xmediator.core.internal.SettingsFetcher;

import kotlin.jvm.functions.Function0;

public final class ExceptionFallbackSupplier implements Function0 {
    public final int type;
    public final Exception exception;

    public ExceptionFallbackSupplier(Exception exception, int type) {
        this.type = type;
        this.exception = exception;
    }

    @Override
    public final Object invoke() {
        int type = this.type;
        Exception exception = this.exception;
        // Codes 0 and 1 are matched exactly. Code 2 and every other code, including negatives, go
        // to SettingsFetcher.describeError.
        switch (type) {
            case 0:
                return DeveloperSettingsHelper.describeResetError(exception);
            case 1:
                return HostRepository.describeError(exception);
            default:
                return SettingsFetcher.describeError(exception);
        }
    }
}
