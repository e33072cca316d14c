/*
 * Turns a captured Throwable into a result only when invoke runs. It uses DeveloperSettingsScreen
 * for type 0 and ThrowableMapper for every other type code.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.debug;

import com.weldedor.android.xmediator.core.internal.ThrowableMapper;

import kotlin.jvm.functions.Function0;

public final class ThrowableSupplier implements Function0 {
    public final int type;
    public final Throwable throwable;

    public ThrowableSupplier(Throwable throwable, int type) {
        this.type = type;
        this.throwable = throwable;
    }

    @Override
    public final Object invoke() {
        int type = this.type;
        Throwable throwable = this.throwable;
        // The throwable is stored rather than described at capture time, so no description is
        // built unless invoke is actually called.
        switch (type) {
            case 0:
                return DeveloperSettingsScreen.describeError(throwable);
            default:
                return ThrowableMapper.describe(throwable);
        }
    }
}
