/*
 * Defers building a log message until it is invoked, keeping the raw text and a kind code fixed at
 * construction.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.jvm.functions.Function0;

public final class LazyMessageSupplier implements Function0 {
    public final String message;
    public final int kind;

    public LazyMessageSupplier(String message, int kind) {
        this.kind = kind;
        this.message = message;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        String message = this.message;
        // kind selects which message is built from the stored text
        switch (kind) {
            case 0:
                return ConditionDeserializer.Companion.unknownConditionMessage(message);

            // Any kind other than 0 appends the fixed already-injected skipping note to the stored
            // text.
            default:
                return message.concat(" - AppLovinFullscreenActivity already injected, skipping");

        }
    }
}
