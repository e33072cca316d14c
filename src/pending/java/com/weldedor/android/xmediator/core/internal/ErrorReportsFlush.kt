/*
 * Reads stored error report files, sends each parsed report through the owner, and deletes the
 * files of the reports that were sent. It then calls IterationSource.filterDeliverable with the
 * owner.
 */
package com.weldedor.android.xmediator.core.internal

import java.io.File
import java.io.FileReader
import org.json.JSONException
import org.json.JSONObject

internal class ErrorReportsFlush(
    private val owner: IterationSource
) {
    suspend fun run() {
        // The cast throws if owner.config is not an ErrorReportStore, before any file is read.
        val reporter = owner.config as ErrorReportStore
        // Unparseable report files are deleted; any other failure leaves nothing to send
        val batch = runCatching {
            reporter.listErrorFiles().mapNotNull { file ->
                try {
                    FileReader(file).use { reader ->
                        EventJsonMapper.parseEvent(JSONObject(reader.readText()), reporter.errorLogger.now() / 1000)
                    }
                } catch (e: JSONException) {
                    file.delete(); null
                }
            }
        }.getOrDefault(emptyList())

        // A report counts as sent only when sendReport returns true, so files of unsent reports
        // stay for a later run.
        val successfulSent = batch.filter { owner.sendReport(it, true) }
        successfulSent.forEach { errorReport ->
            runCatching {
                // The path is rebuilt from the cache directory and report id; runCatching swallows
                // any failure to create the directory or delete the file.
                val errorsDir = File(reporter.application.applicationContext.cacheDir, "xmediator-errors")
                if (!errorsDir.exists()) {
                    errorsDir.mkdir()
                }
                File(errorsDir, "error-${errorReport.id}.json").delete()
            }
        }

        IterationSource.filterDeliverable(owner)
    }
}
