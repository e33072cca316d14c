/*
 * Stores one untyped value and a selector and builds a result from it when invoked. Kind 0 treats
 * the value as an Exception, kind 1 as a successful network status, kind 2 as a Throwable, and any
 * other kind as an he instance.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.debug;

import com.chartboost.sdk.impl.he;
import com.weldedor.android.xmediator.core.debuggingsuite.shared.domain.NetworkStatus;
import com.weldedor.android.xmediator.core.internal.ThrowableLogMessages;

import kotlin.jvm.functions.Function0;

// Deferred call whose target is chosen by kind.
public final class NetworkTestCall implements Function0 {
    public final int kind;
    public final Object value;
    public NetworkTestCall(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // This cast requires an Exception, while kind 2 accepts any Throwable.
                return DeveloperSettingsHelper.errorMessage((Exception) this.value);
            case 1:
                // The status object's toString is appended to the fixed prefix. A value of another
                // type throws ClassCastException before the concatenation.
                return "In-App Network Test: Selected network " + (NetworkStatus.Successful) this.value;
            case 2:
                return ThrowableLogMessages.errorMessage((Throwable) this.value);
            default:
                return he.a((he) this.value);
        }
    }
}
