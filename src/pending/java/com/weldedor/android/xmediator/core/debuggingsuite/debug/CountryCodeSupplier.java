/*
 * Supplies, on demand, either a fake country code message or AppLovinCreativeDetector's
 * description of the stored string. The type code chooses which one.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.debug;

import com.weldedor.android.xmediator.core.internal.AppLovinCreativeDetector;
import com.weldedor.android.xmediator.core.internal.MessageUtils;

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
        // Only type 0 builds the country code message. Every other code uses the detector, and
        // value is passed through unchanged in both branches.
        switch (type) {
            case 0:
                return MessageUtils.concat("Fake country code set: ", value);
            default:
                return AppLovinCreativeDetector.describe(value);
        }
    }
}
