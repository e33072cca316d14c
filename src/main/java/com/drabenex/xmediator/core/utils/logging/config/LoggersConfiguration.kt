/*
 * Holds optional remote and local logger settings, where null means that logger is off, plus one
 * shared instance with both off.
 */
package com.drabenex.xmediator.core.utils.logging.config

class LoggersConfiguration(
    val remote: RemoteLoggerConfiguration?,
    val local: LocalLoggerConfiguration?,
) {
    override fun toString(): String {
        return "Remote Logs: $remote" +
                " | Local Logs: $local"
    }

    companion object {
        val disabled: LoggersConfiguration by lazy {
            LoggersConfiguration(null, null)
        }
    }
}
