/*
 * Sends stored error reports and logs each one, and offers a generic backoff helper for retrying
 * suspend calls. sendPendingReports passes each stored report from requester through sendRequest,
 * one after another. Only after all are tried does it remove those that returned true. sendRequest
 * logs through logEvent, whose level follows the report type, and posts to the store only when
 * flag is set. It returns true on every path, so every stored report it sees is removed.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.utils.errorReporting
import com.drabenex.xmediator.core.utils.executeRequest
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class RequestRetrier(
    private val scope: CoroutineScope,
    private val config: ErrorReportStore,
    private val requester: NativeCrashReporter,
    private val resolver: AdUnitState,
    private val store: ErrorReportApi?,
    private val clock: ConsentSettings,
    private val policy: UserPropertiesManager,
    private val handler: SessionManager,
    private val dispatcher: ConsentRepository,
    private val listener: PolicyProvider,
    private val enabled: Boolean,
    private val debug: Boolean,
    private val session: EnrichedConsentRepositoryImpl,
    private val cache: AdSessionStore,
    private val metrics: UserContextRepository?
) {
    // Sends every stored report and removes the ones that were handled
    suspend fun sendPendingReports() {
        val sent = requester.getStoredReports().filter { sendRequest(it, true) }
        for (report in sent) {
            requester.removeReport(report)
        }
    }

    suspend fun sendRequest(report: ErrorReport, flag: Boolean): Boolean {
        // Logging happens even when flag is false and nothing is sent.
        logEvent(report)
        if (flag) {
            executeRequest(
                path = "xmediator/error",
                block = { store?.reportError(report) }
            )
        }
        return true
    }

    internal suspend fun <T : Any> retryWithBackoff(
        attempts: Int,
        initialDelay: Long,
        maxDelay: Long,
        factor: Double,
        block: suspend () -> T?
    ): T? {
        var curDelay = initialDelay
        // repeat is inline, so return block() leaves retryWithBackoff at the first success, and a
        // null result also counts as success. With attempts of 1 or less the loop is skipped and
        // block runs once.
        repeat(attempts - 1) { attempt ->
            try {
                return block()
            } catch (e: Exception) {
                XMediatorLogger.error(Category.errorReporting) { describeFailure(attempt, attempts, e) }
            }
            delay(curDelay)
            // Example: initialDelay 100, factor 2 and maxDelay 500 wait 100, 200, 400, then 500.
            curDelay = (curDelay * factor).toLong().coerceAtMost(maxDelay)
        }
        // The last attempt is outside the try, so its exception reaches the caller.
        return block()
    }

    companion object {
        private fun describeFailure(attempt: Int, attempts: Int, throwable: Exception): String {
            val prefix = "Send error request failed (attempt ${attempt + 1}/$attempts):"
            // The full stack trace follows the class name and message on a new line.
            val errorDetails = "${throwable.javaClass.simpleName} - ${throwable.message}\n${throwable.stackTraceToString()}"
            return "$prefix $errorDetails"
        }
    }

    private suspend fun logEvent(report: ErrorReport) {
        val message = resolver.buildMessage(report)
        // The type match ignores case: exit logs as info, init as warning, and all others as
        // error.
        when {
            report.type.equals("exit", ignoreCase = true) -> XMediatorLogger.info(Category.errorEvents) { message }
            report.type.equals("init", ignoreCase = true) -> XMediatorLogger.warning(Category.errorEvents) { message }
            else -> XMediatorLogger.error(Category.errorEvents) { message }
        }
    }
}
