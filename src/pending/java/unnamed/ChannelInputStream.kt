package unnamed

import java.io.InputStream
import kotlinx.coroutines.runBlocking

public class ChannelInputStream(
    private val source: ReadableStream,
) : InputStream() {
    public override fun close() {
        source.cancelChannel()
    }

    public override fun read(b: ByteArray, off: Int, len: Int): Int {
        if (source.isExhausted()) return -1
        if (source.buffer.exhausted()) {
            // runBlocking turns the suspending refill into the blocking read that InputStream
            // expects, holding the calling thread meanwhile.
            runBlocking {
                source.readAhead(0)
            }
        }
        // Reads are limited to what is already buffered, so one call never waits for more than a
        // single refill.
        val count = len.coerceAtMost(source.buffer.buffer.size.toInt())
        val rc = source.buffer.readAtMostTo(b, off, off + count)
        if (rc < 0) {
            // A negative return value means no data is returned. We can check whether the source
            // is exhausted then to return -1 for EOF, but assume there is no data to be returned
            // for any other non-positive returns.
            return if (source.isExhausted()) -1 else 0
        }
        return rc
    }

    public override fun read(): Int {
        if (source.isExhausted()) return -1
        if (source.buffer.exhausted()) {
            runBlocking {
                source.readAhead(0)
            }
        }
        // The source can finish during the refill with nothing buffered, so EOF is checked again.
        if (source.isExhausted()) return -1
        // Masking to 0–255 keeps byte 0xFF from being read as -1, which means EOF.
        return source.buffer.readByte().toInt() and 0xFF
    }
}
