package com.weldedor.android.xmediator.core.debuggingsuite.debug;

import com.weldedor.android.xmediator.core.internal.MessageUtils;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;

public final class CountryCodeSupplier implements Function0 {
    public final int type;
    public final String value;

    public CountryCodeSupplier(String value, int type) {
        this.type = type;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        int type = this.type;
        String value = this.value;
        // Type 0 builds the fake-country-code log line from value.
        switch (type) {
            case 0:
                return MessageUtils.joinMessage("Fake country code set: ", value);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
