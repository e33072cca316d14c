package unnamed

import java.nio.ByteBuffer
import java.nio.channels.FileChannel
import kotlinx.io.readAtMostTo

/**
 * Get the system property [key] as a [Long] value.
 * The [default] is returned if the system property doesn't exist or the security manager doesn't allow its retrieval.
 *
 * If the system property exists but its value isn't a valid [Long] number, [IllegalStateException] is thrown
 *
 * @throws IllegalStateException
 */
internal fun getSystemLongProperty(key: String, default: Long, min: Long, max: Long): Long {
    val value = try {
        System.getProperty(key)
    } catch (setterException: SecurityException) {
        null
    }

    // Out-of-range or non-numeric values throw; only an unset or unreadable property returns
    // default.
    return value?.toLongOrNull()?.also { n -> check(n in min..max) { "System property '$key' should be in range $min..$max, but is '$n'" } }
        ?: value?.let { error("System property '$key' has unrecognized value '$it'") }
        ?: return default
}

/**
 * Copies up to [limit] bytes from this stream into [channel] and returns the number of bytes copied.
 */
internal suspend fun ReadableStream.readFromChannelLimited(channel: FileChannel, limit: Long): Long {
    require(limit >= 0) { "Limit shouldn't be negative: $limit" }

    // An exhausted stream rethrows its stored failure, if any, before reporting zero bytes copied.
    if (isExhausted()) {
        getFailure()?.let { throw it }
        return 0
    }
    val copied = LongHolder()
    val sink = ByteLimitedWriter(limit, copied, channel)

    // Stops at limit or exhaustion; when readAtMost(1) returns false, that pass transfers nothing.
    while (copied.value < limit && !isExhausted()) {
        val rc = readAtMost(1)
        if (rc) readWith(getBuffer(), sink)
    }

    getFailure()?.let { throw it }
    return copied.value
}

/**
 * Reads buffered bytes into [buffer], waiting for data when none is buffered.
 * Returns -1 once the stream is exhausted.
 */
suspend fun ReadableStream.readIntoBuffer(buffer: ByteBuffer): Int {
    return if (isExhausted()) -1
    else {
        // Waits only when nothing is buffered, then rechecks exhaustion before copying.
        if (getBuffer().exhausted()) {
            readAtMost(1)
        }
        if (isExhausted()) -1
        else getBuffer().readAtMostTo(buffer)
    }
}
