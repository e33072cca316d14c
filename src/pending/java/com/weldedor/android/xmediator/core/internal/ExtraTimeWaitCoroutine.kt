/*
 * Waits out a timeout, then drops the owner's extra-time job and cancels every pending job in the
 * jobs map of the owner's owner.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.time.Duration

internal class ExtraTimeWaitCoroutine(
    private val timeout: Duration,
    private val owner: CacheClearJob,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        XMediatorLogger.debug(AdProviderLog.CATEGORY) { "Extra time: waiting for $timeout" }
        // delay is cancellable: if this coroutine is cancelled while waiting, nothing below runs
        // and the pending jobs stay.
        delay(timeout)
        XMediatorLogger.debug(AdProviderLog.CATEGORY) { "Extra time: finished for timeout" }
        owner.extraTimeJob?.cancel()
        owner.extraTimeJob = null
        // Snapshot the pending jobs before clearing the map, then cancel them
        val jobs = owner.owner.jobs.values.toList()
        owner.owner.jobs.clear()
        jobs.forEach { it.cancel() }
    }
}
