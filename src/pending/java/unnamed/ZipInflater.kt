/*
 * Decompresses one Inflater chunk into a reused buffer, adds it to a running CRC32, writes it to a
 * byte channel and returns its size.
 */
package unnamed

import java.nio.ByteBuffer
import java.util.zip.CRC32
import java.util.zip.Inflater
import kotlin.coroutines.CoroutineContext
import kotlinx.io.write

internal object ZipInflater {
    suspend fun inflateChunk(
        inflater: Inflater,
        writerChannel: ByteWriteChannel,
        buffer: ByteBuffer,
        crc: CRC32
    ): Int {
        // Requires an array-backed buffer; inflate fills its backing array directly.
        buffer.clear()
        val chunkSize = inflater.inflate(
            buffer.array(),
            buffer.position(),
            buffer.remaining()
        )
        // inflate leaves the position unchanged, so it is advanced by hand and flip then bounds
        // reads, e.g. 300 inflated bytes give limit 300.
        buffer.position(buffer.position() + chunkSize)
        buffer.flip()
        crc.updateCrc(buffer)
        writerChannel.sink().write(buffer)
        writerChannel.flush()
        return chunkSize
    }

    class EmptyInterceptor : ChannelInterceptor {
        override fun interceptSink(sink: ByteWriteChannel, context: CoroutineContext): ByteWriteChannel {
            TODO("Not yet implemented")
        }

        override fun interceptChannel(channel: ReadableStream, context: CoroutineContext): ReadableStream {
            TODO("Not yet implemented")
        }

        override fun interceptSource(source: ReadableStream, context: CoroutineContext): ReadableStream {
            TODO("Not yet implemented")
        }
    }
}
