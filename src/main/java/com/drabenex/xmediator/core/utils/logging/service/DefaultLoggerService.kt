package com.drabenex.xmediator.core.utils.logging.service

import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.Level
import com.drabenex.xmediator.core.utils.logging.Logger
import com.drabenex.xmediator.core.utils.logging.config.CategoryLoggerConfiguration
import com.drabenex.xmediator.core.utils.logging.config.LocalLoggerConfiguration
import com.drabenex.xmediator.core.utils.logging.config.LoggersConfiguration
import com.drabenex.xmediator.core.utils.logging.loggers.LocalLogger

/**
 * The logger service after a successful start: each log goes to the loggers the configuration
 * turns on. With verbose on and no local configuration, every level goes to Logcat.
 */
class DefaultLoggerService(
    private val test: Boolean,
    private val verbose: Boolean,
    private val config: LoggersConfiguration,
) : LoggerService {

    private val logsFormatterService = LogsFormatterService()

    private val loggers: List<Logger> = listOfNotNull(
        (config.local ?: if (verbose) verboseConfiguration else null)?.let { LocalLogger(it, logsFormatterService) },
    )

    override suspend fun init() {
        loggers.forEach { it.init() }
    }

    override fun clear() {
        loggers.forEach { it.cancel() }
    }

    override fun log(timestamp: Long?, category: Category, verbosity: Level, message: () -> String) {
        if (loggers.isEmpty()) return
        val text = message()
        loggers.forEach { it.log(timestamp, category, verbosity, text) }
    }

    private companion object {
        val verboseConfiguration = LocalLoggerConfiguration(
            pattern = "",
            categoryConfiguration = CategoryLoggerConfiguration(levels = emptyMap(), defaultLevel = Level.DEBUG),
            messageMaxLength = null,
        )
    }
}
