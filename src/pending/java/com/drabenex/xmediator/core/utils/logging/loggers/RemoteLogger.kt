/*
 * Sends filtered log messages to a remote endpoint. Each allowed call launches a coroutine that
 * formats the text through the shared formatter service and passes it to the PapertrailLogger,
 * which batches and posts it. Coroutine exceptions are discarded by the handler.
 */
package com.drabenex.xmediator.core.utils.logging.loggers

import com.drabenex.xmediator.core.utils.logging.Level
import com.drabenex.xmediator.core.utils.logging.Logger
import com.drabenex.xmediator.core.utils.logging.config.RemoteLoggerConfiguration
import com.drabenex.xmediator.core.utils.logging.service.LogsFormatterService
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient

class RemoteLogger(
    private val config: RemoteLoggerConfiguration,
    private val logsFormatterService: LogsFormatterService,
    coroutineScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO),
    okHttpClient: OkHttpClient,
    private val papertrailLogger: PapertrailLogger? = if (config.isValidUrl()) {
        PapertrailLogger(config.server.endpoint, config.server.token, okHttpClient)
    } else null,
) : Logger {

    private val scope = coroutineScope
    private val exceptionHandler = CoroutineExceptionHandler { _, _ -> }

    override suspend fun init() {
        // init returns without waiting for the formatter's initialisation.
        scope.launch(exceptionHandler) {
            logsFormatterService.init()
        }
    }

    override fun cancel() {
    }

    override fun log(timestamp: Long?, category: String, level: Level, message: String) {
        if(config.allows(category,level)) {
            scope.launch(exceptionHandler) {
                val formattedMessage = logsFormatterService.format(message, timestamp, level, category)
                // With no PapertrailLogger, the message is still formatted and then dropped.
                papertrailLogger?.log(formattedMessage)
            }
        }
    }
}
