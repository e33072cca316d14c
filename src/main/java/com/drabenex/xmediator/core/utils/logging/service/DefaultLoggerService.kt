/*
 * Builds its loggers once at construction through LoggersFactory, then sends each log to all of
 * them. init and clear pass through to every logger. Each log's message lambda runs at most once,
 * and every logger receives the same text.
 */
package com.drabenex.xmediator.core.utils.logging.service

import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.Level
import com.drabenex.xmediator.core.utils.logging.Logger
import com.drabenex.xmediator.core.utils.logging.config.LoggersConfiguration

/**
 * The logger service after a successful start: each log goes to the loggers the configuration
 * turns on.
 */
class DefaultLoggerService(
    private val test: Boolean,
    private val verbose: Boolean,
    private val config: LoggersConfiguration,
    loggersFactory: LoggersFactory = LoggersFactory(),
) : LoggerService {

    private val logsFormatterService = LogsFormatterService()

    /**
     * Declared after logsFormatterService because property initializers run in order and the
     * factory needs the formatter.
     */
    private val loggers: List<Logger> = loggersFactory.create(verbose, config, logsFormatterService)

    override suspend fun init() {
        loggers.forEach { it.init() }
    }

    override fun clear() {
        loggers.forEach { it.cancel() }
    }

    override fun log(timestamp: Long?, category: Category, verbosity: Level, message: () -> String) {
        // With no loggers the message lambda never runs, so a costly message costs nothing.
        if (loggers.isEmpty()) return
        val text = message()
        loggers.forEach { it.log(timestamp, category, verbosity, text) }
    }
}
