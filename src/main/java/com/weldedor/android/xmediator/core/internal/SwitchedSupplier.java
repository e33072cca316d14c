package com.weldedor.android.xmediator.core.internal;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;

public final class SwitchedSupplier implements Function0 {
    public final int kind;
    public final String key;

    public SwitchedSupplier(String key, int kind) {
        this.kind = kind;
        this.key = key;
    }

    // kind selects which supplier is applied to the key
    @Override
    public Object invoke() {
        // Only kind 0 reads the consent string.
        switch (kind) {
            case 0:
                return ConsentPreferencesReader.lastTcStringMessage(key);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
