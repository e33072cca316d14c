/*
 * Suspends the caller until the given coroutine job has completed.
 */
package unnamed

import kotlinx.coroutines.Job

suspend fun readerJoin(job: Job) {
    job.join()
}
