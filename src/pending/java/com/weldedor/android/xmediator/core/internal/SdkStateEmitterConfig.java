/*
 * Holds a Function0 built as an SdkInstanceSupplier with the argument 12. A static accessor reads
 * the SDK state emitter parameters from XMediatorToggles on every call.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.utils.XMediatorToggles;

import kotlin.jvm.functions.Function0;

public final class SdkStateEmitterConfig {
    public final Function0 configProvider;
    
    public SdkStateEmitterConfig() {
        unnamed.SdkInstanceSupplier supplier = new unnamed.SdkInstanceSupplier(12);
        this.configProvider = supplier;
    }
    
    public static final String getStateEmitterParams() {
        return XMediatorToggles.INSTANCE.getSdkStateEmitterConfigParams$com_weldedor_android_xmediator_core();
    }
}
