/*
 * Wraps the previous default uncaught-exception handler. It first tries to save the throwable
 * through saveCrashToFile and ignores any failure, then delegates to the previous handler or exits
 * with status 1 if there was none.
 */
package io.bidmachine

import android.content.Context
import unnamed.ErrorLogger

internal class BidMachineExceptionHandler(
    private val applicationContext: Context,
    private val baseUncaughtExceptionHandler: Thread.UncaughtExceptionHandler?
) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        // The guard keeps a failed write from skipping the delegation below.
        try {
            saveCrashToFile(throwable, applicationContext)
        } catch (_: Throwable) {
        }
        if (baseUncaughtExceptionHandler != null) {
            baseUncaughtExceptionHandler.uncaughtException(thread, throwable)
        } else {
            System.exit(1)
            ErrorLogger.error("System.exit returned normally, while it was supposed to halt JVM.")
        }
    }
}
