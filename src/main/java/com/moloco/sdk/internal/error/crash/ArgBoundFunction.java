package com.moloco.sdk.internal.error.crash;

import com.drabenex.xmediator.core.api.entities.InAppPurchaseSummary;
import com.drabenex.xmediator.core.api.entities.UserProperties;
import com.weldedor.android.xmediator.core.internal.UserPropertiesManager;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;

/**
 * One Function1 type serves several call sites. The kind value picks which target gets the
 * receiver and the argument.
 */
public final class ArgBoundFunction implements Function1 {
    public final int kind;
    public final Object receiver;

    public ArgBoundFunction(Object receiver, int kind) {
        this.kind = kind;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke(Object arg) {
        // kind must agree with the receiver and argument types, or a ClassCastException is thrown.
        // Any kind other than 3 throws.
        return switch (kind) {
            // Here the receiver is the InAppPurchaseSummary and the argument is the
            // UserProperties.
            case 3 -> UserPropertiesManager.withPurchaseSummary((InAppPurchaseSummary) receiver, (UserProperties) arg);
            default -> throw new NoWhenBranchMatchedException();
        };
    }
}
