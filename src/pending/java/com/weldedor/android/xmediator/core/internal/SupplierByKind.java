/*
 * Message supplier that computes nothing until invoke runs. Kind 0 passes the string to
 * ConfigRepository.findConfigMessage; every other kind passes it to
 * WaterfallPhaseResolver.describePostbidFailure.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.jvm.functions.Function0;

public final class SupplierByKind implements Function0<Object> {
    public final int kind;
    public final String value;

    public SupplierByKind(String str, int i) {
        this.kind = i;
        this.value = str;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        String str = this.value;
        switch (i) {
            case 0:
                return ConfigRepository.findConfigMessage(str);
            default:
                return WaterfallPhaseResolver.describePostbidFailure(str);
        }
    }
}
