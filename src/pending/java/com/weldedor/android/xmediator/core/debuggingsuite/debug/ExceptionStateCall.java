/*
 * Wraps an exception and a selector, building the message only on invoke. Kind 0 calls
 * DeveloperSettingsHelper.clearErrorMessage, and any other kind calls
 * ExceptionLogMessages.parseFailure.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.debug;

import com.weldedor.android.xmediator.core.internal.ExceptionLogMessages;

import kotlin.jvm.functions.Function0;

// Deferred call whose target is chosen by kind.
public final class ExceptionStateCall implements Function0 {
    public final int kind;
    public final Exception error;
    public ExceptionStateCall(int kind, Exception error) {
        this.kind = kind;
        this.error = error;
    }

    @Override
    public final Object invoke() {
        // Only kind 0 reaches DeveloperSettingsHelper, and all other values reach parseFailure.
        switch (kind) {
            case 0:
                return DeveloperSettingsHelper.clearErrorMessage(this.error);
            default:
                return ExceptionLogMessages.parseFailure(error);
        }
    }
}
