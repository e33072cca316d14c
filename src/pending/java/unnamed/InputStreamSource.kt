/*
 * Adapts an InputStream to a Source2 by reading straight into the sink's writable tail segment.
 * Each call reads at most the smaller of byteCount and 8192 minus the tail's limit.
 */
package unnamed

import java.io.IOException
import java.io.InputStream

internal class InputStreamSource(
    private val input: InputStream,
    private val timeout: Timeout,
) : Source2 {
    @Throws(IOException::class)
    override fun read(sink: BufferedSource, byteCount: Long): Long {
        // Zero returns before argument validation and before any timeout check.
        if (byteCount == 0L) return 0L
        require(byteCount >= 0L) { "byteCount < 0: $byteCount" }
        return try {
            timeout.throwIfReached()
            val tail = sink.writableSegment(1)
            // For example, byteCount 10000 with tail.limit 4000 allows at most 4192 bytes.
            val maxToCopy = minOf(byteCount, (8192 - tail.limit).toLong()).toInt()
            val bytesRead = input.read(tail.data, tail.limit, maxToCopy)
            if (bytesRead == -1) {
                if (tail.pos == tail.limit) {
                    // The freshly claimed tail stayed empty; hand it back.
                    sink.head = tail.pop()
                    SegmentPool.recycle(tail)
                }
                return -1L
            }
            // The segment limit and the sink size advance by the same count so the two stay
            // consistent.
            tail.limit += bytesRead
            sink.size += bytesRead
            bytesRead.toLong()
        } catch (e: AssertionError) {
            // Only socket-related AssertionErrors become IOException; all others propagate
            // unchanged.
            if (e.isSocketError) throw IOException(e) else throw e
        }
    }

    override fun timeout(): Timeout = timeout

    override fun close() = input.close()

    override fun toString(): String = "source($input)"
}
