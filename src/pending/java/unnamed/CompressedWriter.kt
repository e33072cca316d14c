/*
 * Streams the owner's content through its encoder into the byte channel, using the scope's
 * context. On failure the encoded channel is closed with the cause and the error rethrown. In
 * every case a flush-and-close is started afterward.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.intrinsics.startCoroutineCancellable

class CompressedWriter(
    private val owner: ResourceHolder, private val channel: ByteWriteChannel
) {

    @OptIn(InternalCoroutinesApi::class)
    suspend fun writeTo(scope: CoroutineScope) {
        val compressed =
            owner.encoder.encode(channel, scope.coroutineContext)

        try {
            owner.content.writeTo(compressed)
        } catch (
            cause: Throwable
        ) {
            compressed.closeChannel(cause)
            // Rethrowing still runs the finally block, so flushing starts on the error path too.
            throw cause
        } finally {
            // Starts flushing and closing without waiting for it to finish.
            (compressed::flushAndClose).startCoroutineCancellable(noOpCompletion)
        }
    }
}
