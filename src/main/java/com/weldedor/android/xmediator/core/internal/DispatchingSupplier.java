/*
 * One Function0 type for the AD-PROVIDER log's prefixed message (kind 0); the two stored objects
 * must match its casts or invoke throws ClassCastException.
 */
package com.weldedor.android.xmediator.core.internal;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;

public final class DispatchingSupplier implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchingSupplier(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                return AdProviderLog.prefixedMessage((String) first, (Function0) second);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
