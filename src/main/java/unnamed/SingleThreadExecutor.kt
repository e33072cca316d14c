/*
 * Runs every submitted Runnable on one shared background thread, so tasks execute one at a time in
 * submission order.
 */
package unnamed

import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object SingleThreadExecutor : Executor {
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    override fun execute(r: Runnable) {
        executor.execute(r)
    }
}
