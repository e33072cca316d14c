/*
 * Unregisters the given listener from the scheduler's retry listeners, then runs the session
 * action.
 */
package com.weldedor.android.xmediator.core.internal

internal class RemoveSessionCoroutine(
    private val store: RetryScheduler,
    private val key : RetryListener,
    private val action: SessionAction
) {
    suspend fun run() {
        store.retryListeners.remove(key)
        action.run()
    }
}
