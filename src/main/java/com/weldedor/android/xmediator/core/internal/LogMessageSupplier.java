/*
 * Builds a log message from one string only when invoke is called, chosen by kind. Kind 0
 * delegates to ConsentPreferencesReader.lastTcStringMessage. Any other kind appends a fixed note that
 * a fullscreen activity was resumed.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.jvm.functions.Function0;

public final class LogMessageSupplier implements Function0<Object> {
    public final int kind;
    public final String value;

    public LogMessageSupplier(String str, int i) {
        this.kind = i;
        this.value = str;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        String str = this.value;
        switch (i) {
            case 0:
                return ConsentPreferencesReader.lastTcStringMessage(str);
            // Every non-zero kind lands here, and concat throws NullPointerException if value is
            // null.
            default:
                return str.concat(" - AppLovinFullscreenActivity resumed, trying to inject");
        }
    }
}
