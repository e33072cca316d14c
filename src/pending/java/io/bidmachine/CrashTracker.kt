/*
 * On each start, sends saved crash files as tracking events and installs a crash-saving default
 * handler; when tracking is disabled, it deletes the crash directory instead. File work runs in an
 * IO coroutine scope, while the handler is installed synchronously on the calling thread. An
 * atomic flag lets the handler be installed at most once per process, so repeated calls do not
 * stack wrappers.
 */
package io.bidmachine

import android.content.Context
import android.text.TextUtils
import androidx.annotation.VisibleForTesting
import io.bidmachine.protobuf.SdkCrashSignalConfig
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import unnamed.AdError
import unnamed.DispatcherProvider

internal object CrashTracker {

    private val dispatchers: DispatcherProvider = DispatcherProvider.DEFAULT
    private val scope = CoroutineScope(SupervisorJob() + dispatchers.ioDispatcher)
    private val crashTrackerStarted: AtomicBoolean = AtomicBoolean(false)

    @JvmStatic
    fun reportAndInit(context: Context, config: SdkCrashSignalConfig) {
        val appContext = context.applicationContext
        scope.launch {
            try {
                if (config.crashTrackingEnabled) {
                    reportPendingCrashes(appContext)
                } else {
                    crashDir(appContext).deleteRecursively()
                }
            } catch (_: Throwable) {
            }
        }
        if (config.crashTrackingEnabled) {
            // Only the first enabled call wins compareAndSet. Later calls would otherwise wrap the
            // existing wrapper and save each crash twice.
            if (crashTrackerStarted.compareAndSet(false, true)) {
                try {
                    Thread.setDefaultUncaughtExceptionHandler(
                        BidMachineExceptionHandler(appContext, Thread.getDefaultUncaughtExceptionHandler())
                    )
                } catch (_: Throwable) {
                }
            }
        }
    }

    /**
     * Missing or non-numeric startMs or finishMs values become 0. A missing extendedMessage
     * becomes "Unknown" and is still attached as a nested error, while an empty one adds no nested
     * error.
     */
    private fun trackCrash(parameters: Map<String, String>) {
        val extendedMessage = parameters["extendedMessage"] ?: "Unknown"
        BidMachineTrackingObject().trackEvent(
            TrackEventType.CrashReport,
            parameters["startMs"]?.toLongOrNull() ?: 0L,
            parameters["finishMs"]?.toLongOrNull() ?: 0L,
            null,
            null,
            AdError(
                104,
                parameters["message"] ?: "Exception",
                true,
                if (!TextUtils.isEmpty(extendedMessage)) AdError(-1, extendedMessage) else null
            )
        )
    }

    @VisibleForTesting
    fun reportPendingCrashes(appContext: Context) {
        for (crashFile in crashFiles(appContext)) {
            if (crashFile.isFile) {
                val content = try {
                    crashFile.readText()
                } catch (_: Throwable) {
                    null
                }
                if (content != null) {
                    val params = parseCrash(content)
                    // The file is deleted only after it is parsed and reported. Unreadable or
                    // unparsable files stay on disk and are tried again on the next call.
                    if (params != null) {
                        trackCrash(params)
                        crashFile.delete()
                    }
                }
            }
        }
    }
}
