/*
 * While the request block runs, the call's job is replaced by a supervisor child, which ends when
 * the client ends or the request finishes.
 */
package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

public suspend fun lifecycleInstallation(
    setup: PluginSetup<Unit>,
    call: OutgoingRequest,
    block: suspend () -> Unit
){
    val callJob = SupervisorJob(call.job)
    val clientJob = setup.client.coroutineContext[Job]!!
    // If the client is cancelled, the request job is cancelled; if the client completes normally,
    // the request job completes.
    val handle = clientJob.invokeOnCompletion { cause ->
        if (cause != null) callJob.cancel() else callJob.complete()
    }
    callJob.invokeOnCompletion {
        // Once the request job ends, its listener is removed from the client job.
        handle.dispose()
    }
    try {
        call.job = callJob
        block()
    } catch (cause: Throwable) {
        callJob.completeExceptionally(cause)
        throw cause
    } finally {
        // After completeExceptionally, this call has no further effect.
        callJob.complete()
    }
}
