/*
 * Lazy message supplier that returns one of two strings built from a stored boolean, chosen by
 * type.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.jvm.functions.Function0;

public final class BooleanSupplier implements Function0 {
    public final int type;
    public final boolean value;
    public BooleanSupplier(final boolean value, final int type) {
        this.type = type;
        this.value = value;
    }
    @Override
    public final Object invoke() {
        final int type = this.type;
        final boolean value = this.value;
        // The type selects which message this instance produces
        switch (type) {
            case 0:
                return FlagLogMessages.describe(value);
            // Every type other than 0, negative or large, falls through to the show-state message.
            default:
                return FullscreenAdapterBridge.showStateMessage(value);
        }
    }
}
