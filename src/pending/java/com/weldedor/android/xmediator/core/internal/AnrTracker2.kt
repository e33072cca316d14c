/*
 * Detects when the app's own process is flagged as not responding and reports it once, naming the
 * component found by matching the main thread's stack. Started once, it follows foreground state
 * on the main dispatcher: entering the foreground schedules a check every two seconds on a single
 * background thread, and going to the background cancels the checks and clears the report state.
 * Each check reads the process error list, compares the main stack with the last one seen, and
 * reports only when no report has yet been made for the current unresponsive spell.
 */
package com.weldedor.android.xmediator.core.internal

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Looper
import android.os.Process
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class AnrTracker2(
    application: Application,
    private val stackParser: StackTraceMatcher,
    private val reporter: AnrReporter
) {

    private companion object {
        private fun describeInstall(): String {
            return "Installed anr tracker"
        }

        fun checkForAnr(tracker: AnrTracker2) {
            try {
                val activityManager =
                    tracker.context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                // Only the entry for this app's uid matters, and a null list means no process is
                // in an error state.
                val process = activityManager.processesInErrorState?.firstOrNull {
                    it.uid == tracker.uid
                }

                if (process != null && process.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING) {

                    val mainThread: Thread = Looper.getMainLooper().thread
                    val mainThreadStackTrace = mainThread.stackTrace
                    // Frames that no matcher entry claims are charged to the application.
                    val attributedComponentName = tracker.stackParser.findMatchingEntry(mainThreadStackTrace)
                        ?: AdCategory.APPLICATION

                    if (!mainThreadStackTrace.contentEquals(tracker.lastStackTrace)) {
                        tracker.lastStackTrace = mainThreadStackTrace

                        // A changed stack during the same unresponsive spell is remembered but not
                        // reported again.
                        if (!tracker.anrReported) {
                            tracker.anrReported = true
                            tracker.reporter.reportAnr(
                                process.shortMsg,
                                attributedComponentName,
                                mainThreadStackTrace
                            )
                        }
                    }
                } else {
                    // Leaving the not-responding state re-arms reporting for the next spell.
                    tracker.anrReported = false
                }
            } catch (ignored: Exception) {
                // failures while checking for an ANR are ignored
            }
        }
    }

    private val context = application.applicationContext
    private val uid = Process.myUid()

    private var lastStackTrace: Array<StackTraceElement>? = null
    private var anrReported = false
    private var scheduledCheck: ScheduledFuture<*>? = null

    private val executor = Executors.newSingleThreadScheduledExecutor()
    private val guard: ForegroundMonitor = ForegroundMonitor()
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Main)
    private val started: AtomicBoolean = AtomicBoolean(false)

    private val checkTask: Runnable = Runnable { checkForAnr(this@AnrTracker2) }

    fun start() {
        // Only the first call installs the tracker, and later calls return at once.
        if (started.getAndSet(true)) {
            return
        }
        XMediatorLogger.info(LogTag2.category) { describeInstall() }
        scope.launch {
            this@AnrTracker2.observeActivityLifecycle()
        }
    }

    private suspend fun observeActivityLifecycle() {
        guard.state.collect { state ->
            when (state) {
                ForegroundState.FOREGROUND -> startMonitoring()
                ForegroundState.BACKGROUND -> stopMonitoring()
                ForegroundState.IDLE -> Unit
            }
        }
    }

    private fun startMonitoring() {
        // Cancelling the previous schedule first keeps repeated foreground signals from stacking
        // checks, and a check already running is not interrupted.
        scheduledCheck?.cancel(false)
        scheduledCheck = executor.scheduleWithFixedDelay(
            checkTask, 2000L, 2000L, TimeUnit.MILLISECONDS
        )
    }

    private fun stopMonitoring() {
        scheduledCheck?.cancel(false)
        scheduledCheck = null
        // Clearing these lets the first ANR after a return to the foreground be reported.
        lastStackTrace = null
        anrReported = false
    }
}
