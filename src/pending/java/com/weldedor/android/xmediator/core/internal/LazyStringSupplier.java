/*
 * Function0 whose invoke builds a message from the stored string, with kind choosing which builder
 * is used.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.jvm.functions.Function0;

public final class LazyStringSupplier implements Function0 {
    public final int kind;
    public final String value;

    public LazyStringSupplier(String str, int i) {
        this.kind = i;
        this.value = str;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: return ImpressionNotifier.buildMessage(this.value);
            // Any kind other than 0, such as 1 or 7, uses FillAdSuspendLambda.
            default: return FillAdSuspendLambda.buildMessage(this.value);
        }
    }
}
