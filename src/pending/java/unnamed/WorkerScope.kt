/*
 * Defines a closeable coroutine scope that executes call requests, plus a launcher that runs a
 * request in a child job of the request's execution job. The launcher cancels that child if the
 * calling coroutine is cancelled, then runs execute asynchronously in the scope and awaits its
 * result.
 */
package unnamed

import java.io.Closeable
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.async

interface WorkerScope : CoroutineScope, Closeable {

    suspend fun execute(context: CallData): Any?

    fun attach(capability: Environment2)

    val pendingKeys: Set<Capability<*>>

    object ScopedLauncher {

        @OptIn(InternalCoroutinesApi::class)
        suspend fun launchScoped(
            scope: WorkerEngine,
            request: CallData
        ): Any? {
            val parent = request.executionJob
            // Because the child's parent is the request's execution job, cancelling that job also
            // cancels this call.
            val scopeJob = Job(parent)

            val callContext = scope.coroutineContext + scopeJob + CALL_CONTEXT_NAME

            // Ties the call job to the job of the calling coroutine.
            val watchJob = coroutineContext[Job]
            if (watchJob != null) {
                val handle = watchJob.invokeOnCompletion(onCancelling = true) { cause ->
                    if (cause != null) {
                        scopeJob.cancel()
                    }
                }

                // Disposing the handle when the call completes removes the cancel handler from the
                // caller's job.
                scopeJob.invokeOnCompletion { cause ->
                    handle.dispose()
                }
            }

            val deferred = scope.async(callContext + CallContextElement(callContext)) {
                scope.execute(request)
            }

            // await rethrows any failure from execute.
            return deferred.await()
        }
    }
}
