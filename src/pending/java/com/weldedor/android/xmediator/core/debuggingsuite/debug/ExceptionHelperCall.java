/*
 * Holds an exception and a selector so a write-error message is built only on invoke. Kind 0 calls
 * DeveloperSettingsHelper.writeErrorMessage, and any other kind calls
 * SessionStatsRepository.writeErrorMessage.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.debug;

import com.weldedor.android.xmediator.core.internal.SessionStatsRepository;

import kotlin.jvm.functions.Function0;

// Deferred call whose target is chosen by kind.
public final class ExceptionHelperCall implements Function0 {
    public final int kind;
    public final Exception error;
    public ExceptionHelperCall(int kind, Exception error) {
        this.kind = kind;
        this.error = error;
    }

    @Override
    public final Object invoke() {
        // Any value other than 0 selects the SessionStatsRepository branch.
        switch (kind) {
            case 0:
                return DeveloperSettingsHelper.writeErrorMessage(this.error);
            default:
                return SessionStatsRepository.writeErrorMessage(error);
        }
    }
}
