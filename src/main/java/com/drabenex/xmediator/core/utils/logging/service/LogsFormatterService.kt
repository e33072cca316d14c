package com.drabenex.xmediator.core.utils.logging.service

import android.content.Context
import com.drabenex.xmediator.core.utils.logging.Level

/**
 * Yields an empty string when there is no configuration, no locale or no country.
 */
private fun getDeviceCountry(context: Context): String {
    return context.resources.configuration?.locales?.get(0)?.country ?: ""
}

private fun Level.toReadableName(): String = when (this) {
    Level.DEBUG -> "DEBUG"
    Level.INFO -> "INFO"
    Level.WARN -> "WARN"
    Level.ERROR -> "ERROR"
    Level.NONE -> "NONE"
}

private fun Level.toRfcCode(): String {
    // DEBUG and NONE fall to 7. For example, ERROR gives 8 + 3 = "11".
    val severity = when (this) {
        Level.INFO -> 6
        Level.WARN -> 4
        Level.ERROR -> 3
        else -> 7
    }
    // user-level facility (1 * 8) plus the syslog severity
    return (8 + severity).toString()
}

/**
 * Formats log lines as "<priority>time LEVEL [category] (country) message". The device country is
 * read once on init; the time is the given timestamp, or now when none is given.
 */
class LogsFormatterService(private val context: Context? = null) {

    private var country: String = ""

    suspend fun init() {
        country = context?.let { getDeviceCountry(it) } ?: ""
    }

    fun format(message: String, timestamp: Long?, level: Level, category: String): String {
        val time = timestamp ?: System.currentTimeMillis()
        val place = if (country.isNotEmpty()) " ($country)" else ""
        return "<${level.toRfcCode()}>$time ${level.toReadableName()} [$category]$place $message"
    }
}
