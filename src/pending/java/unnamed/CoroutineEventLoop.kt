/*
 * Runs delayed callbacks as coroutines in the given scope. Each DelayedJob skips its work if
 * cancelled is already set; otherwise it waits its delay in milliseconds, reports its id through
 * queue.onIndex and then removes its own entry from delayedJobs.
 */
package unnamed

import java.util.LinkedHashMap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

class CoroutineEventLoop(
    val dispatcher: CoroutineDispatcher,
    val scope: CoroutineScope,
    val queue: DelayedJobCallback
) {
    val delayedJobs = LinkedHashMap<Int, DelayedJob>()

    inner class DelayedJob(val id: Int, val delay: Int) : Runnable {
        var cancelled = false
        var job: Job? = null

        override fun run() {
            if (cancelled) return

            // UNDISPATCHED runs the body on the calling thread up to its first suspension, the
            // delay. If ensureActive throws, the delayedJobs entry stays.
            job = scope.launch(start = CoroutineStart.UNDISPATCHED) {
                delay(delay.toLong())
                // Checks the event loop's own scope, not the launched job.
                scope.ensureActive()
                queue.onIndex(id)
                delayedJobs.remove(id)
            }
        }
    }
}
