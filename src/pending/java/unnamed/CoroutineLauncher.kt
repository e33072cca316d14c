/*
 * Launches a coroutine that writes into a new byte channel, and ties the channel's end to the
 * coroutine's completion. launchTracked creates the channel, starts the block in the given scope
 * and registers a completion handler that calls closeChannel. The caller gets the channel and the
 * job together as a ChannelJob.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.intrinsics.startCoroutineCancellable
import kotlinx.coroutines.launch

object CoroutineLauncher {

    // Completion that ignores the result of the flush
    val emptyContinuation: Continuation<Any?> = object : Continuation<Any?> {
        override val context: CoroutineContext = EmptyCoroutineContext

        override fun resumeWith(result: Result<Any?>) {}
    }

    /**
     * A null cause means normal completion, so flushAndClose is started as a fire-and-forget
     * coroutine, since the handler cannot suspend. Any other cause cancels the channel with that
     * cause, so readers see the failure.
     */
    fun closeChannel(channel: ByteWriteChannel, cause: Throwable?) {
        when (cause) {
            null -> channel::flushAndClose.startCoroutineCancellable(
                emptyContinuation as Continuation<Any?>
            )
            else -> channel.cancel(cause)
        }
    }

    fun launchTracked(
        scope: CoroutineScope,
        context: CoroutineContext = EmptyCoroutineContext,
        block: suspend (ByteWriteChannel) -> Unit
    ): ChannelJob {
        val channel = ByteChannel(false)
        val job = scope.launch(context) {
            block(channel)
        }
        // The handler runs once the job finishes, fails or is cancelled, so the channel is closed
        // or cancelled in every case.
        job.invokeOnCompletion(object : (Throwable?) -> Unit {
            override fun invoke(cause: Throwable?) {
                closeChannel(channel, cause)
            }
        })
        return ChannelJob(channel, job)
    }
}
