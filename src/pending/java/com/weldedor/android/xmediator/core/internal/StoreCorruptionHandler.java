/*
 * Function adapter that forwards a StoreCorruption to
 * XMediatorDataStores.handleInitFallbackCorruption and returns whatever that call produces.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.jvm.functions.Function1;

import unnamed.StoreCorruption;

public final class StoreCorruptionHandler implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return XMediatorDataStores.handleInitFallbackCorruption((StoreCorruption) obj);
    }
}
