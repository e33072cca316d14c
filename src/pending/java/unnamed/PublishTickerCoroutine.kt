package unnamed

import com.drabenex.xmediator.core.utils.logging.loggers.PapertrailLogger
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
                logger.sendLogs(logs)
            }
        }
    }
}
