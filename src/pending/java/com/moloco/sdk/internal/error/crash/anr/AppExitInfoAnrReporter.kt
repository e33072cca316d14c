/*
 * Turns Android process-exit records that report an ANR into error events and saves them through
 * the crash report store. scanAndPersist fetches recent exit records, keeps the ANR ones newer
 * than the stored scan timestamp and no older than ninety days, and processes them oldest first.
 * buildAnrReport reads each record's thread dump, picks the blocked thread, and builds the event;
 * buildThreadDetails converts each thread's frames. After the loop, the scan timestamp is stored
 * so the next scan skips records already handled. scan wraps the whole pass so that failures are
 * logged and counted rather than thrown, and lastStatus records the outcome of the latest pass.
 */
package com.moloco.sdk.internal.error.crash.anr

import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.error.crash.CrashClassFilter
import com.moloco.sdk.internal.error.crash.CrashConfig
import com.moloco.sdk.internal.error.crash.CrashHandler
import com.moloco.sdk.internal.error.crash.data.CrashReportStore
import com.moloco.sdk.internal.error.crash.model.AppContext
import com.moloco.sdk.internal.error.crash.model.Breadcrumb
import com.moloco.sdk.internal.error.crash.model.Breadcrumbs
import com.moloco.sdk.internal.error.crash.model.Contexts
import com.moloco.sdk.internal.error.crash.model.DeviceContext
import com.moloco.sdk.internal.error.crash.model.ErrorContext
import com.moloco.sdk.internal.error.crash.model.ErrorEvent
import com.moloco.sdk.internal.error.crash.model.Environment
import com.moloco.sdk.internal.error.crash.model.ExceptionDetails
import com.moloco.sdk.internal.error.crash.model.ExceptionList
import com.moloco.sdk.internal.error.crash.model.Mechanism
import com.moloco.sdk.internal.error.crash.model.OsContext
import com.moloco.sdk.internal.error.crash.model.RuntimeContext
import com.moloco.sdk.internal.error.crash.model.SentryEnvelopeBuilder
import com.moloco.sdk.internal.error.crash.model.StackFrame
import com.moloco.sdk.internal.error.crash.model.Stacktrace
import com.moloco.sdk.internal.error.crash.model.ThreadInfo
import com.moloco.sdk.internal.error.crash.model.Threads
import com.moloco.sdk.internal.error.crash.model.TraceContext

/**
 * The clock and configProvider parameters can be replaced, so a pass can run with a fixed time and
 * fixed limits.
 */
internal class AppExitInfoAnrReporter(
    private val exitInfoProvider: AppExitInfoProvider,
    private val scanStateStore: ScanStateStore,
    private val anrTraceParser: AnrTraceParser,
    private val crashReportStore: CrashReportStore,
    private val crashHandler: CrashHandler,
    private val clock: () -> Long = System::currentTimeMillis,
    private val configProvider: () -> CrashConfig = { CrashConfig.default() },
) {
    // Written by each scan pass and marked volatile so other threads see the latest value. It
    // reads like "found=3 persisted=2" or "failed: IOException".
    @Volatile
    var lastStatus: String? = null
        private set

    companion object {
        const val maxBatchSize = 40
        const val maxDetailRecords = 16
        const val maxAttempts = 5
        /**
         * Compared with each record's reason in scanAndPersist; records with any other reason are
         * dropped before processing.
         */
        const val anrReasonCode = 6
        // Importance at or below this value means the app was in the foreground.
        const val importanceThreshold = 100
        /**
         * Number of exit records requested per scan; older records beyond this count are not seen.
         */
        const val exitInfoQueryLimit = 16
        /**
         * The L suffixes keep the product in Long: 7,776,000,000 ms is larger than Int can hold.
         */
        const val ninetyDaysMillis = 90L * 24L * 60L * 60L * 1000L
        const val ANR_TYPE_NAME = "ApplicationNotResponding"
        const val ANR_DEFAULT_MESSAGE = "Application Not Responding"
        const val CRASH_WINDOW_BEGIN_KEY = "crashWindowBegin"
        const val CRASH_WINDOW_END_KEY = "crashWindowEnd"
        const val ANR_FOREGROUND_KEY = "anrForeground"
        const val TAG = "AppExitInfoAnrReporter"
    }

    fun buildAnrReport(record: AppExitInfoProvider.ExitInfoRecord, context: ErrorContext): ErrorEvent? {
        // A record without a trace yields null, and scanAndPersist then moves the scan timestamp
        // past it, so it is never retried.
        val traceStream = record.traceInputStream ?: return null
        // use closes the stream once the whole dump has been read and decoded as UTF-8.
        val traceText = traceStream.use {
            String(it.readBytes(), Charsets.UTF_8)
        }

        val threads = anrTraceParser.parse(traceText)
        // If no thread can be chosen as the crashed one, there is nothing to report.
        val targetThread = anrTraceParser.selectCrashedThread(threads) ?: return null
        // Only report ANRs whose blocked thread runs through SDK code.
        if (targetThread.frames.none { CrashClassFilter.isIgnoredClass(it.className) }) return null

        val threadDetails = buildThreadDetails(targetThread)
        val eventId = SentryEnvelopeBuilder.newEventId()
        val timestamp = SentryEnvelopeBuilder.formatTimestamp(record.timestamp)
        // Integer division drops the milliseconds, so 5,999 ms becomes 5 seconds.
        val timestampSeconds = record.timestamp / 1000

        val exceptionMechanism = Mechanism(type = "AppExitInfo", handled = false)
        val exceptionDetails = ExceptionDetails(
            type = ANR_TYPE_NAME,
            value = record.description ?: ANR_DEFAULT_MESSAGE,
            threadId = targetThread.id,
            mechanism = exceptionMechanism,
            stacktrace = threadDetails,
        )
        val exceptionList = ExceptionList(exceptions = listOf(exceptionDetails))

        // The target thread comes first, followed by the other threads that have frames, in parse
        // order. Identity checks (!==) keep a different thread even when it compares equal. With
        // maxThreads 3 and five other threads, the target and the first two others are kept.
        val ordered = listOf(targetThread) + threads.filter { it !== targetThread && it.frames.isNotEmpty() }
        val limited = ordered.take(configProvider().maxThreads)
        val threadsInfo = Threads(
            values = limited.map { thread ->
                ThreadInfo(
                    id = thread.id,
                    crashed = thread === targetThread,
                    state = thread.state,
                    stacktrace = buildThreadDetails(thread),
                )
            },
        )

        // A blank breadcrumb counts as absent, so the event has no breadcrumbs at all.
        val breadcrumbText = context.lastBreadcrumb?.takeIf { it.isNotBlank() }
        val breadcrumbs = if (breadcrumbText == null) {
            null
        } else {
            Breadcrumbs(values = listOf(Breadcrumb(message = breadcrumbText)))
        }

        // Trace ids are generated fresh for each event; the span id is the first 16 characters of
        // a separate new id.
        val contexts = Contexts(
            app = AppContext(
                context.bundleId,
                context.appName,
                context.appVersion,
                context.appBuild,
                context.appMemory,
            ),
            device = DeviceContext(
                context.deviceModel,
                context.deviceManufacturer,
                context.memorySize,
                context.batteryLevel,
                context.batteryStatus,
                context.orientation,
                context.isSimulator,
            ),
            os = OsContext(
                version = context.osVersion,
                buildNumber = context.osBuild,
                apiLevel = context.osApiLevel,
            ),
            app_runtime = RuntimeContext(
                version = context.runtimeVersion,
            ),
            trace = TraceContext(
                traceId = SentryEnvelopeBuilder.newEventId(),
                spanId = SentryEnvelopeBuilder.newEventId().take(16),
            ),
        )

        val tags = mutableMapOf(
            "platform" to "android",
            "OS" to "Android ${context.osVersion}",
            "App" to context.appName,
            "AppVersion" to context.appVersion,
            "BundleID" to context.bundleId,
            "appVersionMismatch" to "false",
        )

        val extra = buildMap<String, String> {
            context.advertisingId?.let { put("idfa", it) }
            // The vendor id is added only when it is not blank. The advertising id above is added
            // whenever it is non-null, even if blank.
            context.vendorId?.takeIf { it.isNotBlank() }?.let { put("idfv", it) }
            put("regionFormat", context.regionFormat)
            put("lowPowerModeEnabled", context.lowPowerModeEnabled)
            put("pid", context.pid)
            // Both ends of the crash window use the same exit timestamp.
            put(CRASH_WINDOW_BEGIN_KEY, timestamp)
            put(CRASH_WINDOW_END_KEY, timestamp)
            // Importance 100 gives "true", while 125 gives "false".
            put(ANR_FOREGROUND_KEY, (record.importance <= importanceThreshold).toString())
        }

        return ErrorEvent(
            eventId = eventId,
            timestamp = timestampSeconds,
            release = context.release,
            environment = Environment(
                name = context.release,
            ),
            exception = exceptionList,
            threads = threadsInfo,
            breadcrumbs = breadcrumbs,
            contexts = contexts,
            tags = tags,
            extra = extra,
        )
    }

    fun scanAndPersist(
        context: ErrorContext,
        sessionId: String,
        onPersisted: (Long, String) -> Unit,
    ): Int {
        // Read once, so the ninety-day cutoff and the save time for every record share the same
        // instant.
        val now = clock()
        var lastTimestamp = scanStateStore.lastScannedTimestamp()
        // The strict > excludes the record at the stored timestamp, and also any other record with
        // exactly that timestamp. Sorting oldest first lets lastTimestamp only move forward.
        val records = exitInfoProvider.getExitReasons(exitInfoQueryLimit)
            .filter { it.reason == anrReasonCode }
            .filter { it.timestamp > lastTimestamp }
            .filter { it.timestamp > now - ninetyDaysMillis }
            .sortedBy { it.timestamp }
        // Nothing matched, so the stored scan timestamp is left unchanged.
        if (records.isEmpty()) {
            lastStatus = "found=0 persisted=0"
            return 0
        }
        var persisted = 0
        for (record in records) {
            val event = buildAnrReport(record, context)
            if (event == null) {
                lastTimestamp = record.timestamp
                continue
            }
            // Called for every reportable ANR, including ones skipped by the per-scan cap below.
            crashHandler.onAnrFound()
            // ANRs over the cap are passed over without saving, and the timestamp still moves past
            // them. With a cap of 2 and three reportable records, the third is never saved.
            if (persisted >= configProvider().maxAnrReportsPerScan) {
                lastTimestamp = record.timestamp
                continue
            }
            // Stop without advancing past this record so it is retried on the next scan.
            val storedId = crashReportStore.save(event, context.appVersion, sessionId, now) ?: break
            // Receives the store's id and the event id of each saved report.
            onPersisted(storedId, event.eventId)
            persisted++
            lastTimestamp = record.timestamp
        }
        // Runs after a break too, storing the timestamp of the last record handled before the
        // failed save.
        scanStateStore.saveLastScannedTimestamp(lastTimestamp)
        // found counts every filtered record, including ones that built no event.
        lastStatus = "found=${records.size} persisted=$persisted"
        return persisted
    }

    fun scan(
        context: ErrorContext,
        sessionId: String,
        onPersisted: (Long, String) -> Unit = { _, _ -> },
    ): Int {
        // Throwable is caught, so a failing pass returns 0. If the throw comes before the
        // timestamp is saved, the same records are scanned again next time.
        return try {
            scanAndPersist(context, sessionId, onPersisted)
        } catch (e: Throwable) {
            MolocoLogger.error(TAG, "ANR scan failed", e)
            lastStatus = "failed: " + e.javaClass.simpleName
            crashHandler.onScanFailed("anr_reporter")
            0
        }
    }

    // After reversal, takeLast keeps the innermost frames, still in outermost-first order. With 10
    // frames and maxStackFrames 4, the four innermost remain. inApp is set from
    // CrashClassFilter.isIgnoredClass for each frame.
    fun buildThreadDetails(thread: AnrTraceParser.ThreadDump): Stacktrace {
        val frames = thread.frames.map { frame ->
            StackFrame(
                frame.methodName,
                frame.className,
                frame.fileName,
                frame.lineNumber,
                inApp = CrashClassFilter.isIgnoredClass(frame.className),
            )
        }
        // Trace dumps list the innermost frame first; reverse to outermost-first order.
        return Stacktrace(frames.asReversed().takeLast(configProvider().maxStackFrames))
    }
}
