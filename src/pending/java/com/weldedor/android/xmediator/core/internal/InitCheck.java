/*
 * Wraps a readiness check: isReady asks ServiceLocator whether it is initialized. Each instance
 * also holds as provider an e created with the argument 2.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.jvm.functions.Function0;

public final class InitCheck {

    public final Function0 provider;

    public InitCheck() {
        final int i = 2;
        com.moloco.sdk.internal.services.encryption.e supplier = new com.moloco.sdk.internal.services.encryption.e(i);
        this.provider = supplier;
    }

    public static final boolean isReady() {
        return ServiceLocator.isInitialized();
    }
}
