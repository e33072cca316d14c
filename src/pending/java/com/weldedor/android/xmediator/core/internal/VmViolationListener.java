/*
 * StrictMode VM-policy listener that passes every reported violation to
 * StrictModeSetup.logThreadViolation.
 */
package com.weldedor.android.xmediator.core.internal;

import android.os.StrictMode;
import android.os.strictmode.Violation;

public final class VmViolationListener implements StrictMode.OnVmViolationListener {

    @Override
    public final void onVmViolation(Violation violation) {
        StrictModeSetup.logThreadViolation(violation);
    }
}
