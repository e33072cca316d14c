/*
 * Sends every thread violation unchanged to StrictModeSetup.logVmViolation; there is no filtering
 * or thread-specific handling here.
 */
package com.weldedor.android.xmediator.core.internal;

import android.os.StrictMode;
import android.os.strictmode.Violation;

/**
 * Passes StrictMode thread violations on to [StrictModeSetup].
 */
public final class ThreadViolationListener implements StrictMode.OnThreadViolationListener {
    @Override
    public void onThreadViolation(Violation violation) {
        StrictModeSetup.logVmViolation(violation);
    }
}
