/*
 * Writes filtered log messages to Logcat. Each allowed call launches its own coroutine on the
 * given scope, which formats the text through the shared formatter service and then picks the
 * Logcat method by level. Exceptions thrown in those coroutines go to a handler that discards
 * them.
 */
package com.drabenex.xmediator.core.utils.logging.loggers

import android.util.Log
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.Level
import com.drabenex.xmediator.core.utils.logging.Logger
import com.drabenex.xmediator.core.utils.logging.config.LocalLoggerConfiguration
import com.drabenex.xmediator.core.utils.logging.service.LogsFormatterService
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class LocalLogger(
    private val config: LocalLoggerConfiguration,
    private val logsFormatterService: LogsFormatterService,
    coroutineScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
) : Logger {

    private val scope = coroutineScope
    private val exceptionHandler = CoroutineExceptionHandler { _, _ -> }

    override suspend fun init() {
        // This runs in the background, so init returns before the formatter has finished
        // initialising.
        scope.launch(exceptionHandler) {
            logsFormatterService.init()
        }
    }

    override fun cancel() {
    }

    override fun log(timestamp: Long?, category: Category, level: Level, message: String) {
        // The filter runs before launching, so rejected messages cost no coroutine and no
        // formatting.
        if (config.allows(category,level)) {
            // With the default IO scope, separate coroutines can run in parallel, so Logcat order
            // may differ from call order.
            scope.launch(exceptionHandler) {
                val formattedMessage = logsFormatterService.format(message, timestamp, level, category.marker)
                logLocal(level, category.marker, formattedMessage)
            }
        }
    }

    // Writes to Logcat with the category as tag, at the matching priority
    private fun logLocal(level: Level, category: String, message: String) {
        // For example, category Ads at WARN goes to Log.w with tag [XMed:Ads]; NONE writes
        // nothing.
        when (level) {
            Level.DEBUG -> Log.d("[XMed:$category]", message)
            Level.INFO -> Log.i("[XMed:$category]", message)
            Level.WARN -> Log.w("[XMed:$category]", message)
            Level.ERROR -> Log.e("[XMed:$category]", message)
            Level.NONE -> Unit
        }
    }
}
