package unnamed

import com.drabenex.xmediator.core.utils.logging.Level
import com.drabenex.xmediator.core.utils.logging.loggers.RemoteLogger

private suspend fun RemoteLogger.logInternal(
    message: String,
    timestamp: Long?,
    level: Level,
    tag: String
) {
    // Messages are cut to the configured maximum length, when one is set
    val msg = if (a.maxMessageLength != null) truncate(a.maxMessageLength, message) else message

    // The truncated text, not the original message, is what gets formatted.
    val formatted = b.format(a.pattern, timestamp, level, tag, msg)
    // Nothing is logged when d is null.
    d?.log(formatted)
}
