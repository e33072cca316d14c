/*
 * Runs one of three suspended tasks, chosen by kind. Kind 0 fills a channel's buffer from its
 * source until at least label bytes are buffered or the source runs out. When the source runs out,
 * it closes the source, completes the job and marks the channel closed. The other kinds take a
 * controller from a reference holder and return quietly if it yields null. Otherwise they run an
 * update for that controller on the main dispatcher.
 */
package unnamed

import com.hyprmx.android.sdk.activity.HyprMXBaseViewController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.EOFException

class AwaitContentCoroutine(
    private val kind: Int,
    private val data: Any,
    private val label: Int,
) {
    suspend fun run() {
        when (kind) {
            0 -> {
                val channel = data as ReadPacketContinuation2
                with(channel) {
                    var totalBytesRead: Long = 0
                    while (buffer.bufferedSize < label && totalBytesRead >= 0L) {
                        var read: Long = -1
                        // An EOFException leaves read at -1, so it ends the loop just as a
                        // reported end of stream does.
                        try { read = source.readAtMostTo(buffer, Long.MAX_VALUE) } catch (_: EOFException) {}
                        totalBytesRead = read
                    }
                    // Only a last read of -1 counts as end of input. If label bytes were already
                    // buffered, the loop never runs, totalBytesRead stays 0, and the source stays
                    // open.
                    if (totalBytesRead == -1L) {
                        source.close()
                        job.complete()
                        closed = ClosedFailure(null)
                    }
                }
            }
            1 -> {
                val controller = (data as StateRef).controllerRef.get() as BrowserAdController? ?: return
                withContext(Dispatchers.Main, WsDispatch(controller, null, 1))
            }
            else -> {
                val dispatcher = (data as WindowHolder).controllerRef.get() as ActionDispatcher4? ?: return
                val controller = dispatcher as HyprMXBaseViewController
                withContext(Dispatchers.Main, ViewUpdate(controller, null, 0))
            }
        }
    }
}
