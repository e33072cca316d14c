/*
 * Defers building an error message for a stored exception until invoke runs. Kind 0 calls
 * DeveloperSettingsHelper.saveErrorMessage, kind 1 calls SessionStatsRepository.readErrorMessage,
 * and every other kind calls ExceptionLogMessages.writeFailure.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.debug;

import com.weldedor.android.xmediator.core.internal.SessionStatsRepository;
import com.weldedor.android.xmediator.core.internal.ExceptionLogMessages;

import kotlin.jvm.functions.Function0;

// Deferred call whose target is chosen by kind.
public final class ExceptionLogCall implements Function0 {
    public final int kind;
    public final Exception error;
    public ExceptionLogCall(int kind, Exception error) {
        this.kind = kind;
        this.error = error;
    }

    @Override
    public final Object invoke() {
        // There are three paths here, unlike the two-way siblings. Kind 2 and any value above it
        // or below 0 all reach writeFailure.
        switch (kind) {
            case 0:
                return DeveloperSettingsHelper.saveErrorMessage(this.error);
            case 1:
                return SessionStatsRepository.readErrorMessage(error);
            default:
                return ExceptionLogMessages.writeFailure(error);
        }
    }
}
