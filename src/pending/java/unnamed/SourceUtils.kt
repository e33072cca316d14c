/*
 * Helpers that reach into a kotlinx-io Source's internal buffer, which is why the object opts in
 * to InternalIoApi.
 */
package unnamed

import kotlinx.io.Buffer
import kotlinx.io.InternalIoApi
import kotlinx.io.Source

@OptIn(InternalIoApi::class)
object SourceUtils {
    val ZERO = 0
    private val emptyBuffer = Buffer()
    
    fun skipAvailable(source: Source, byteCount: Long): Long {
        // request may load fewer bytes than asked, so only what is buffered is skipped: asking for
        // 10 with 4 buffered skips 4.
        source.request(byteCount)
        val skipped = minOf(byteCount, source.buffer.size)
        source.buffer.skip(skipped)
        return skipped
    }
    
    fun bufferedSize(source: Source): Long {
        return source.buffer.size
    }
}
