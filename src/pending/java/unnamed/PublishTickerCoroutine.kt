package unnamed

import com.drabenex.xmediator.core.utils.logging.loggers.PapertrailLogger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consumeEach

class PublishTickerCoroutine(private val channel: ReceiveChannel<Unit>, private val logger: PapertrailLogger) {

    // Used to trigger logs
    suspend operator fun invoke() {
        // Each ticker signal drains pending logs. consumeEach cancels the channel when the loop
        // ends or fails.
        channel.consumeEach {
            val logs = logger.sender.pollLogs()
            // An empty poll sends nothing.
            if (logs.isNotEmpty()) {
                try {
                    logger.sendLogs(logs)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    // A failed batch is skipped so later batches are still sent
                }
            }
        }
    }
}
