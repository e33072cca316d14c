/*
 * Fetches sessions for a key from the owner's store on that store's dispatcher, and returns null
 * if the store is null or the fetch throws.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext

class SessionsFetchContinuation(
    private val owner: SessionsFetcher,
    private val key: String
) {

    suspend fun run() = runCatching {
        owner.store?.run {
            withContext(dispatcher) { fetchSessions(key) }
        }
    }.onFailure {
        if (it is CancellationException) throw it
        XMediatorLogger.warning { "Failed to fetch sessions: ${it.message}" }
        XMediatorLogger.debug { "Failed to fetch sessions: ${it.message}" }
    }.getOrNull()
}
