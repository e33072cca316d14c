package com.moloco.sdk.internal.publisher.nativead.ui;

import z1.p_2;

public abstract class NativeAdHolder {
    public static final p_2 getInstance() {
        // INSTANCE is a static final field of this class
        return INSTANCE;
    }

    /**
     * Evaluated once when the class initializes; getInstance always returns this same object.
     */
    public static final p_2 INSTANCE = NativeAdComposableSingletons.INSTANCE.getLambda();
}
