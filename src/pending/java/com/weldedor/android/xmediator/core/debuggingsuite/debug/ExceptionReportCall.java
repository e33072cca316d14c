/*
 * Produces a message for a stored exception when invoked as a Function0. Kind 0 uses
 * DeveloperSettingsHelper.loadErrorMessage, and every other kind uses
 * ExceptionLogMessages.readFailure with the same exception.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.debug;

import com.weldedor.android.xmediator.core.internal.ExceptionLogMessages;

import kotlin.jvm.functions.Function0;

// Deferred call whose target is chosen by kind.
public final class ExceptionReportCall implements Function0 {
    public final int kind;
    public final Exception error;
    public ExceptionReportCall(int kind, Exception error) {
        this.kind = kind;
        this.error = error;
    }

    @Override
    public final Object invoke() {
        // Kind values are not validated, so anything except 0 takes the ExceptionLogMessages path.
        switch (kind) {
            case 0:
                return DeveloperSettingsHelper.loadErrorMessage(this.error);
            default:
                return ExceptionLogMessages.readFailure(error);
        }
    }
}
