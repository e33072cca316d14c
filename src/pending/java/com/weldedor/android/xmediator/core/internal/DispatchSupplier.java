/*
 * Builds a message from two untyped values only when invoke runs, dispatching on kind. Kind 0
 * gives an instance-expiry message and 1 a host-failure message. The values are cast only inside
 * invoke, so a pair that doesn't match the kind fails with ClassCastException when the message is
 * built, not when the supplier is created.
 */
package com.weldedor.android.xmediator.core.internal;

import android.app.Activity;

import java.io.IOException;

import kotlin.jvm.functions.Function0;

import unnamed.HostAddress;

public final class DispatchSupplier implements Function0<Object> {
    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchSupplier(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (i) {
            case 0:
                return InstanceCache.expiredMessage((AdapterExpirationState) first, (InstanceCache) second);
            case 1:
                return HostFailoverHandler.hostProblemMessage((IOException) first, (HostAddress) second);
            // Any kind other than 0 or 1 ends here, with first taken as the detector and second as
            // the activity.
            default:
                return FullscreenDetector.describePause((FullscreenDetector) first, (Activity) second);
        }
    }
}
