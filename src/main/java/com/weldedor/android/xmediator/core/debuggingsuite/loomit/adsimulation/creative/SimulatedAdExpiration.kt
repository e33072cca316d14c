/*
 * Runs a one-shot timer on the main thread that calls onExpired after expirationTime milliseconds,
 * or never when that is null. Once destroy has run, the scope is cancelled, so later schedule
 * calls never fire.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.loomit.adsimulation.creative

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class SimulatedAdExpiration(
    val expirationTime: Long?,
    val onExpired: () -> Unit
) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var job: Job? = null

    fun schedule() {
        cancel()
        expirationTime?.let {
            job = scope.launch {
                delay(it)
                // The job is cleared before onExpired so that a schedule call made inside the
                // callback keeps its new job.
                job = null
                onExpired()
            }
        }
    }

    fun cancel() {
        job?.cancel()
        job = null
    }

    fun destroy() {
        cancel()
        scope.cancel()
    }
}
