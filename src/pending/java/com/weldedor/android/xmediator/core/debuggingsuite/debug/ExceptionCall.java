/*
 * Defers turning a stored exception into a message until invoke runs. Kind 0 asks
 * DeveloperSettingsHelper.readErrorMessage, and every other kind asks
 * SegmentationConfigReader.readErrorMessage with the same exception.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.debug;

import com.weldedor.android.xmediator.core.internal.SegmentationConfigReader;

import kotlin.jvm.functions.Function0;

// Deferred call whose target is chosen by kind.
public final class ExceptionCall implements Function0 {
    public final int kind;
    public final Exception error;
    public ExceptionCall(int kind, Exception error) {
        this.kind = kind;
        this.error = error;
    }

    @Override
    public final Object invoke() {
        // Only kind 0 reaches DeveloperSettingsHelper, and values such as 1 or -3 go to
        // SegmentationConfigReader.
        switch (kind) {
            case 0:
                return DeveloperSettingsHelper.readErrorMessage(this.error);
            default:
                return SegmentationConfigReader.readErrorMessage(error);
        }
    }
}
