/*
 * Turns on Android StrictMode thread and VM policies on API 28 and later. Every violation is
 * reported to the error log through a listener, and no crash or death penalty is set.
 */
package com.weldedor.android.xmediator.core.internal

import android.os.Build
import android.os.StrictMode
import android.os.strictmode.Violation
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger

internal object StrictModeSetup {

    fun enableStrictMode() {
        // penaltyListener with an executor is only available from API 28, so older devices get no
        // policy at all.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Runnable::run acts as the executor, so each listener runs on whichever thread
            // reports the violation.
            StrictMode.setThreadPolicy(
                StrictMode.ThreadPolicy.Builder()
                    .detectAll()
                    .penaltyListener(Runnable::run, ::logThreadViolation)
                    .build()
            )
            // The VM policy is limited to leak detectors for activities, closables, SQLite objects
            // and registrations.
            StrictMode.setVmPolicy(
                StrictMode.VmPolicy.Builder()
                    .detectActivityLeaks()
                    .detectLeakedClosableObjects()
                    .detectLeakedSqlLiteObjects()
                    .detectLeakedRegistrationObjects()
                    .penaltyListener(Runnable::run, ::logVmViolation)
                    .build()
            )
        }
    }

    private fun logThreadViolation(violation: Violation) {
        XMediatorLogger.error { "(StrictMode): Thread policy violation: ${violation.stackTraceToString()}" }
    }

    private fun logVmViolation(violation: Violation) {
        XMediatorLogger.error { "(StrictMode): VM policy violation: ${violation.stackTraceToString()}" }
    }
}
