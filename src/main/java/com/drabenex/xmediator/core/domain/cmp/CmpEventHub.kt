/*
 * Delivers CMP consent outcomes to every registered CMPListener: error notifications run on the
 * hub's own scope, while success and form-required notifications run in the caller's coroutine.
 */
package com.drabenex.xmediator.core.domain.cmp

import com.weldedor.android.xmediator.core.internal.CoroutineDispatchers
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

internal class CmpEventHub(
    dispatchers: CoroutineDispatchers,
) {
    /**
     * Iteration works on a snapshot, so changes made during a notification loop don't disturb that
     * loop, and an equal listener is stored only once.
     */
    val listeners: CopyOnWriteArraySet<CMPListener> = CopyOnWriteArraySet<CMPListener>()
    /**
     * SupervisorJob keeps one failed launch from cancelling the scope's other coroutines.
     */
    val scope = CoroutineScope(SupervisorJob() + dispatchers.defaultDispatcher.value)

    fun publishError(error: CMPError) {
        scope.launch { notifyErrorListeners(error) }
    }

    suspend fun notifyListeners(consentResult: CMPConsentResult) {
        for (listener in listeners) {
            listener.onConsentRequestSuccess(consentResult)
        }
    }

    private suspend fun notifyErrorListeners(error: CMPError) {
        for (listener in listeners) {
            listener.onConsentRequestFailed(error)
        }
    }

    suspend fun notifyListenersRequired() {
        for (listener in listeners) {
            listener.onConsentFormRequired()
        }
    }
}
