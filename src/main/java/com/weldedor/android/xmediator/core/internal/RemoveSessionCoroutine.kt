/*
 * Unregisters the given listener from the scheduler's retry listeners, then runs the session
 * action.
 */
package com.weldedor.android.xmediator.core.internal

internal class RemoveSessionCoroutine(
    private val store: NetworkAwareRetryGate,
    private val key : DelayedActionScheduler,
    private val action: suspend () -> Unit
) {
    suspend fun run() {
        store.listeners.remove(key)
        action()
    }
}
