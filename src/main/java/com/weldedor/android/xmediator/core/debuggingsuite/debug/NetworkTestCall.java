/*
 * Stores one untyped value and a selector and builds a result from it when invoked. Kind 1 treats
 * the value as a successful network status.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.debug;

import com.weldedor.android.xmediator.core.debuggingsuite.shared.domain.NetworkStatus;

import kotlin.NoWhenBranchMatchedException;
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
            case 1:
                // The status object's toString is appended to the fixed prefix. A value of another
                // type throws ClassCastException before the concatenation.
                return "In-App Network Test: Selected network " + (NetworkStatus.Successful) this.value;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
