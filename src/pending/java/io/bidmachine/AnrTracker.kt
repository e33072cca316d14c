/*
 * Stores each session's start time in preferences and, on the next start, reports the earliest
 * system-recorded ANR exit after the previous start as a tracking event with code 104. Reporting
 * runs in a coroutine scope on the IO dispatcher with a supervisor job, so one failed launch does
 * not cancel the scope. When tracking is disabled the stored time is reset to 0, which makes the
 * next enabled start skip reporting.
 */
package io.bidmachine

import android.app.ActivityManager
import android.app.ApplicationExitInfo
import android.content.Context
import android.os.Build
import androidx.annotation.VisibleForTesting
import io.bidmachine.protobuf.SdkCrashSignalConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import unnamed.ActivityManagerHelper
import unnamed.AdError
import unnamed.DispatcherProvider
import unnamed.PrefsProvider
import unnamed.readLong
import unnamed.writeLong

internal object AnrTracker {

    private val dispatchers: DispatcherProvider = DispatcherProvider.DEFAULT
    private val scope = CoroutineScope(SupervisorJob() + dispatchers.ioDispatcher)

    @JvmStatic
    fun initAndReport(context: Context, crashSignalConfig: SdkCrashSignalConfig) {
        val appContext = context.applicationContext
        if (crashSignalConfig.anrTrackingEnabled) {
            // The previous value must be read before it is overwritten with the current time, or
            // the search window would start now and match nothing.
            val lastSessionStart =
                PrefsProvider.of(appContext).readLong("anr_tracker_start_time", 0L)
            val currentSessionStart = System.currentTimeMillis()
            PrefsProvider.of(appContext).writeLong("anr_tracker_start_time", currentSessionStart)
            reportHistoricalAnrs(appContext, lastSessionStart)
        } else {
            PrefsProvider.of(appContext).writeLong("anr_tracker_start_time", 0L)
        }
    }

    private fun trackAnr(message: String?, startMs: Long, finishMs: Long) {
        BidMachineTrackingObject().trackEvent(
            TrackEventType.AnrReport,
            startMs,
            finishMs,
            null,
            null,
            AdError(104, message ?: "ANR", true, null)
        )
    }

    @VisibleForTesting
    fun reportHistoricalAnrs(appContext: Context, lastSessionStart: Long) {
        // Exit-reason history needs API 30. A stored 0 means there was no earlier enabled session,
        // so there is no window to search.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) return
        if (lastSessionStart <= 0) return

        val activityManager = try {
            appContext.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        } catch (_: Throwable) {
            null
        } ?: return

        scope.launch {
            try {
                val exitReasons = ActivityManagerHelper.getExitReasons(
                    activityManager,
                    appContext.packageName
                )

                // Sorting ascending makes find return the earliest match. With a last start of
                // 1000 and ANRs at 1500 and 2500, only the one at 1500 is reported, spanning 1000
                // to 1500.
                exitReasons
                    .sortedBy { it.getTimestamp() }
                    .find {
                        it.reason == ApplicationExitInfo.REASON_ANR &&
                            it.getTimestamp() > lastSessionStart
                    }
                    ?.let { trackAnr(it.getDescription(), lastSessionStart, it.getTimestamp()) }
            } catch (_: Throwable) {
            }
        }
    }
}
