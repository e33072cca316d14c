/*
 * Defers building an I/O error message until invoked, then returns IoErrorMessages.describe for
 * the stored exception and the int passed first to the constructor.
 */
package com.weldedor.android.xmediator.core.internal;

import java.io.IOException;

import kotlin.jvm.functions.Function0;

public final class IoErrorProvider implements Function0 {
    public final IOException $exception;
    public final int $isController;

    public IoErrorProvider(int isController, IOException exception) {
        this.$exception = exception;
        this.$isController = isController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return IoErrorMessages.describe(this.$exception, this.$isController);
    }
}
