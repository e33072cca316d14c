/*
 * Provides the SDK state emitter config parameters through a function that reads the toggles each
 * time it is called.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.utils.XMediatorToggles;

import kotlin.jvm.functions.Function0;

public final class SdkStateConfigHolder {
    public final Function0<String> sdkStateConfigProvider;

    public SdkStateConfigHolder() {
        // Because the lambda defers the read, each call returns the current toggle value, not the
        // value at construction.
        sdkStateConfigProvider = () -> sdkStateConfigParams();
    }

    public static final String sdkStateConfigParams() {
        return XMediatorToggles.INSTANCE.getSdkStateEmitterConfigParams();
    }
}
