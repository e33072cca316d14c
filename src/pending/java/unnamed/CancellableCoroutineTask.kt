/*
 * Base for tasks whose work is the suspending doWork, with a thread-safe cancelled flag written
 * through setCancelled; run does nothing.
 */
package unnamed

import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext

abstract class CancellableCoroutineTask : Runnable, Cancellable {
    @JvmField
    val cancelled = AtomicBoolean(false)

    abstract suspend fun doWork(coroutineContext: CoroutineContext): Any?

    final override fun setCancelled(value: Boolean) {
        cancelled.set(value)
    }

    final override fun run() {}
}
