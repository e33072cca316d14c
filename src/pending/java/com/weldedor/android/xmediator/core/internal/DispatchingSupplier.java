/*
 * One Function0 type serves three suppliers, with kind choosing which helper gets the two stored
 * objects; the objects must match the casts for that kind or invoke throws ClassCastException.
 */
package com.weldedor.android.xmediator.core.internal;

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
                return LogUtil.prependScope((String) first, (Function0) second);
            case 1:
                return ContextPairs.check((CallContext) first, (CallContext) second);
            // Every kind except 0 and 1 resolves an AppInitContext.
            default:
                return AppInitContext.resolve((AppInitContext) first, (CallContext) second);
        }
    }
}
