/*
 * Builds session reports for a list of session ids concurrently and stores the non-null ones in
 * the caller's map.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.utils.logging.XMediatorLogger

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

@JvmInline
value class SessionReportsLoader(
    private val sessionIds: List<String>
) {
    companion object {
        fun reportMessage(sessionId: String) = joinMessage("Generated report for session: ", sessionId)
    }

    /**
     * Runs as a ReportGenerator extension and uses its clock's dispatcher and sessionReport; one
     * async per id, all awaited, so awaitAll fails if any one of them fails.
     */
    suspend fun ReportGenerator.load(scope: CoroutineScope, reports: MutableMap<String, SessionReport>) {
        val sessionReportDeferred = sessionIds.map {
            scope.async(clock.dispatcher.value) {
                sessionReport(it)
            }
        }
        // Sessions with a null report are dropped, and a repeated id overwrites the earlier entry
        // in the map.
        sessionReportDeferred.awaitAll().mapNotNull { (key, value) ->
            value?.let { key to it }
        }.forEach {
            reports[it.first] = it.second
            XMediatorLogger.debug(SessionLogTags.TAG) {
                reportMessage(it.first)
            }
        }
    }
}
