/*
 * Exposes a kotlinx-io Buffer as a readable stream that can be cancelled. After cancel, getBuffer
 * and readAtMost rethrow the recorded failure, while isExhausted still queries the buffer
 * directly.
 */
package unnamed

import java.io.IOException
import kotlinx.io.Buffer

internal class BufferedChannel2(private val buffer: Buffer) : ReadableStream {

  @Volatile
  private var closed: ClosedFailure? = null

  override fun getFailure(): Throwable? = closed?.toThrowable(ChannelErrorKind.CLOSED)

  override fun cancel(e: Throwable?) {
    // Only the first cancel closes the buffer and records the cause; later calls return early.
    if (closed != null) return
    // We will synchronously close a buffer
    buffer.close()
    closed = ClosedFailure(IOException(e?.message ?: "Channel was cancelled", e))
  }

  override fun getBuffer(): Buffer {
    getFailure()?.let { throw it }
    return buffer
  }

  override suspend fun readAtMost(count: Int): Boolean {
    getFailure()?.let { cause -> throw cause }
    // Returns whether the buffer holds at least count bytes, as reported by request.
    return buffer.request(count.toLong())
  }

  override fun isExhausted(): Boolean {
    return buffer.exhausted()
  }
}
