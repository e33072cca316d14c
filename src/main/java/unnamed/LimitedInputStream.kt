/*
 * Wraps a stream and forwards reads, skip and close to it, while available() reports a large fixed
 * count until any read returns -1, after which it reports zero.
 */
package unnamed

import java.io.InputStream

class LimitedInputStream(
    val wrapped: InputStream
) : InputStream() {
    // Reported as available until the wrapped stream reaches its end.
    var remaining = 1073741824

    override fun available(): Int = remaining

    override fun close() = wrapped.close()

    override fun read(): Int =
        wrapped.read().also { if (it == -1) remaining = 0 }

    /**
     * Skipping never updates remaining, even when it reaches the end.
     */
    override fun skip(n: Long): Long = wrapped.skip(n)

    override fun read(b: ByteArray): Int =
        wrapped.read(b).also { if (it == -1) remaining = 0 }

    override fun read(
        b: ByteArray,
        off: Int,
        len: Int
    ): Int = wrapped.read(b, off, len).also { if (it == -1) remaining = 0 }
}
