/*
 * Defers turning a Throwable into a message until invoke runs. Kind 0 uses
 * DeveloperSettingsScreen.errorMessage, and any other kind uses
 * AndroidConnectivitySource.errorMessage with the same Throwable.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.debug;

import com.weldedor.android.xmediator.core.internal.AndroidConnectivitySource;

import kotlin.jvm.functions.Function0;

// Deferred call whose target is chosen by kind.
public final class ThrowableCall implements Function0 {
    public final int kind;
    public final Throwable error;
    public ThrowableCall(Throwable error, int kind) {
        this.kind = kind;
        this.error = error;
    }

    @Override
    public final Object invoke() {
        // Only 0 is matched, so every other kind value reaches the connectivity path.
        switch (kind) {
            case 0:
                return DeveloperSettingsScreen.errorMessage(this.error);
            default:
                return AndroidConnectivitySource.errorMessage(error);
        }
    }
}
