/*
 * Reads from a source and copies each chunk read into a second sink. onTimeout is called once if a
 * read fails or close cannot drain the rest. The timedOut flag marks that the stream has ended,
 * either at end of stream, which closes the copy sink, or by failure, and it stops any further
 * callbacks or closes.
 */
package unnamed

import java.io.IOException

class TimeoutSource(
    private val source: BufferedSource,
    private val onTimeout: ResponseCache.WriteRequest,
    private val sink: BufferedSink
) : SourceTimeout {

    private var timedOut = false

    override fun close() {
        if (!timedOut) {
            // Before closing, tries to drain the remaining data. A false result or an IOException
            // counts as a timeout and fires the callback.
            val success = try {
                discard(100)
            } catch (e: IOException) {
                false
            }

            if (!success) {
                timedOut = true
                onTimeout.onTimeout()
            }
        }
        source.close()
    }

    override fun timeout(): Timeout {
        return source.timeout()
    }

    override fun read(sink: Buffer, byteCount: Long): Long {
        val bytesRead = try {
            source.read(sink, byteCount)
        } catch (e: IOException) {
            if (!timedOut) {
                timedOut = true
                onTimeout.onTimeout()
            }
            throw e
        }

        val sinkSink = this.sink
        // The timedOut guard ensures the copy sink is closed only the first time end of stream is
        // seen.
        if (bytesRead == -1L) {
            // end of stream reached
            if (!timedOut) {
                timedOut = true
                sinkSink.close()
            }
            return -1
        }

        // The new bytes sit at the tail of sink. For example, a size of 150 after reading 50 gives
        // offset 100, so only bytes 100 to 149 are copied.
        val offset = sink.size - bytesRead
        sink.copyTo(sinkSink.buffer, offset, bytesRead)
        sinkSink.flush()
        return bytesRead
    }
}
