/*
 * Writes messages to Android logcat under a fixed tag. Each message is built from an optional
 * bracketed source, a lazily evaluated text and an optional stack trace. The three level methods
 * are final and all go through log. Subclasses can override isLoggable to filter by level; by
 * default it checks only enabled.
 */
package unnamed

import android.util.Log
import java.io.PrintWriter
import java.io.StringWriter
import kotlin.math.min

open class LogcatLogger(val tag: String) : Logger {
    var enabled = true

    final override fun debug(source: Any?, function: () -> String) {
        log(Log.DEBUG, source, info = function)
    }

    final override fun error(source: Any?, function: () -> String) {
        log(Log.ERROR, source, info = function)
    }

    final override fun warn(source: Any?, function: () -> String) {
        log(Log.WARN, source, info = function)
    }

    open fun isLoggable(level: Int): Boolean = enabled

    fun log(
        level: Int,
        source: Any?,
        info: (() -> String)? = null,
        exception: Throwable? = null
    ) {
        // The info lambda runs only when the level is loggable, so disabled logging never builds
        // the string.
        if (isLoggable(level)) {
            val sb = StringBuilder()

            if (source != null) {
                sb.append("[$source] ")
            }

            if (info != null) {
                sb.append(info())
            }

            if (exception != null) {
                // A newline separates the stack trace only when text precedes it.
                if (sb.isNotBlank()) {
                    sb.append("\n")
                }

                val sw = StringWriter(256)
                val pw = PrintWriter(sw, false)
                exception.printStackTrace(pw)
                pw.flush()
                sb.append(sw.toString())
            }

            val finalMessage = sb.toString()
            val finalSource = tag

            // Logcat truncates long lines, so the message is written in chunks of 1000 characters.
            if (finalMessage.length > 1000) {
                // Ceiling division: 2500 characters gives 3 chunks of 1000, 1000 and 500, and min
                // keeps the last substring within the string's length.
                val chunkCount = (finalMessage.length + 999) / 1000
                var lastIndex = 0
                for (i in 0 until chunkCount) {
                    val max = lastIndex + 1000

                    val substring =
                        finalMessage.substring(lastIndex, min(finalMessage.length, max))
                    lastIndex = max

                    Log.println(level, finalSource, substring)
                }
            } else {
                Log.println(level, finalSource, finalMessage)
            }
        }
    }
}
