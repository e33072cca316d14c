/*
 * Wraps one fixed deflater, flush flag and output buffer, so each chunk's channel goes through
 * DeflateUtil.deflate with the same settings.
 */
package unnamed

import java.nio.ByteBuffer

class DeflateTask(
    private val deflater: DataChannel,
    private val flush: Boolean,
    private val buffer: DeferredBuffer<ByteBuffer>
) {
    suspend operator fun invoke(chunk: ChunkHolder) {
        DeflateUtil.deflate(chunk.channel, deflater, flush, buffer)
    }
}
