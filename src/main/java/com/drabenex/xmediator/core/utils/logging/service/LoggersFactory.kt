/*
 * Turns a LoggersConfiguration into a list that holds at most one LocalLogger, fed by the shared
 * formatter. A local configuration takes precedence, and the verbose fallback is used only when
 * none is given.
 */
package com.drabenex.xmediator.core.utils.logging.service

import com.drabenex.xmediator.core.utils.logging.Level
import com.drabenex.xmediator.core.utils.logging.Logger
import com.drabenex.xmediator.core.utils.logging.config.CategoryLoggerConfiguration
import com.drabenex.xmediator.core.utils.logging.config.LocalLoggerConfiguration
import com.drabenex.xmediator.core.utils.logging.config.LoggersConfiguration
import com.drabenex.xmediator.core.utils.logging.loggers.LocalLogger

/**
 * Builds the loggers a configuration turns on. With verbose on and no local configuration, every
 * level goes to Logcat.
 */
class LoggersFactory {

    /**
     * Example: with local set, a LocalLogger uses it whatever verbose is. With local null and
     * verbose false, the list is empty, and DefaultLoggerService then skips building messages.
     */
    internal fun create(verbose: Boolean, config: LoggersConfiguration, formatter: LogsFormatterService): List<Logger> =
        listOfNotNull(
            (config.local ?: if (verbose) verboseConfiguration else null)?.let { LocalLogger(it, formatter) },
        )

    private companion object {
        // DEBUG is the lowest level, so with it as the default every category lets through every
        // level except NONE.
        val verboseConfiguration = LocalLoggerConfiguration(
            pattern = "",
            categoryConfiguration = CategoryLoggerConfiguration(levels = emptyMap(), defaultLevel = Level.DEBUG),
            messageMaxLength = null,
        )
    }
}
