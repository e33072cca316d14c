/*
 * Runs suspending blocks one at a time behind a single-permit coroutine Semaphore. It logs
 * acquire, release and failures under the caller's name.
 */
package com.weldedor.android.xmediator.core.internal

import kotlinx.coroutines.sync.Semaphore

internal class SemaphoreExecutor : ExclusiveExecutor {
    /**
     * One permit makes runExclusive mutually exclusive across all callers of this instance, and
     * later callers suspend in acquire until release.
     */
    private val semaphore = Semaphore(1)

    override suspend fun runExclusive(name: String, block: suspend () -> Unit) {
        SemaphoreLogger.debug("$name(semaphore)") {
            "acquire ${block.hashCode()} with ${semaphore.availablePermits} of 1 permits"
        }
        // Acquire sits outside the try so that a cancellation while waiting never reaches finally
        // and releases a permit it never took.
        semaphore.acquire()
        try {
            block()
        } catch (e: Throwable) {
            // Errors are logged and not rethrown; the permit is always released.
            SemaphoreLogger.error("$name(semaphore)") {
                "error executing ${block.hashCode()}: ${e.message}"
            }
        } finally {
            SemaphoreLogger.debug("$name(semaphore)") {
                "release ${block.hashCode()} with ${semaphore.availablePermits} of 1 permits"
            }
            semaphore.release()
        }
    }
}
