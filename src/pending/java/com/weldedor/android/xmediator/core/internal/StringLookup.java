package com.weldedor.android.xmediator.core.internal;

import kotlin.jvm.functions.Function0;

/**
 * Defers a call on a string until invoke runs. Kind 0 passes the value to
 * RemoteConfigRepository.logMessage, any other kind passes it to k30.d, and the call's result is
 * returned.
 */
public final class StringLookup implements Function0 {
    public final int kind;
    public final String value;

    public StringLookup(String value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        String value = this.value;
        switch (kind) {
            case 0:
                return RemoteConfigRepository.logMessage(value);
            default:
                return com.inmobi.media.k30.d(value);
        }
    }
}
