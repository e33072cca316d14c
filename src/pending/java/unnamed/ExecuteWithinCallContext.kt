/*
 * Guards a single request execution on a worker scope and refuses to run once that scope's job is
 * missing or no longer active.
 */
package unnamed

import io.ktor.client.engine.ClientEngineClosedException

import kotlinx.coroutines.Job

internal class ExecuteWithinCallContext(private val engine: WorkerScope, private val request: CallData) {
    suspend fun execute(): Any {
        val engineJob = engine.coroutineContext[Job]
        if (engineJob == null || !engineJob.isActive) {
            throw ClientEngineClosedException()
        }

        return engine.execute(request)
    }
}
