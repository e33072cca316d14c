/*
 * Drains a TaskQueue on one thread: each pass takes the next task under the queue's lock, runs it
 * through TaskQueue.runOperation and, when FINE logging is on, logs start, finish or failure with
 * elapsed time. A null from next ends the loop.
 */
package unnamed

import java.util.logging.Level

class TaskRunnable2(
    val queue: TaskQueue
) : Runnable {
    override fun run() {
        while (true) {
            // The lock is held only while picking the task, not while it runs.
            val task = synchronized(queue) { queue.next() } ?: break
            val listener = task.listener!!
            var logging = TaskQueue.logger.isLoggable(Level.FINE)
            // Timing is taken only when FINE logging was on at the start, so startTime otherwise
            // stays -1.
            var startTime = -1L
            if (logging) {
                startTime = System.nanoTime()
                task.logFormatted(listener, "starting")
            }
            var finishedNormally = false
            try {
                TaskQueue.runOperation(queue, task)
                finishedNormally = true
            } finally {
                // The flag is false only when runOperation threw; the exception still propagates
                // after this block, ending this thread's loop.
                if (!finishedNormally) {
                    try {
                        // A crashing task hands the queue over to another thread before the failure propagates.
                        queue.backend.executor.execute(this)
                    } finally {
                        if (logging) {
                            task.logFormatted(listener, "failed a run in ${formatDuration(System.nanoTime() - startTime)}")
                        }
                    }
                }
            }

            // Reached only after a normal run; a failed run logs the failure line instead.
            if (logging) {
                task.logFormatted(listener, "finished run in ${formatDuration(System.nanoTime() - startTime)}")
            }
        }
    }
}
