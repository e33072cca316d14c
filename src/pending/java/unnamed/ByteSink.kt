/*
 * Declares a closeable, flushable byte destination that takes a byte count from a buffered source
 * and exposes its own timeout.
 */
package unnamed

import java.io.Closeable
import java.io.Flushable
import java.io.IOException

interface ByteSink : Closeable, Flushable {
    @Throws(IOException::class)
    override fun flush()
    fun timeout(): SinkTimeout
    @Throws(IOException::class)
    fun write(source: BufferedSource2, byteCount: Long)
    @Throws(IOException::class)
    override fun close()
}
