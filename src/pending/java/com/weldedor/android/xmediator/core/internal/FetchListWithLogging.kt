package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import kotlinx.coroutines.withContext

/**
 * Runs the lookup for [placementId] on the metrics context. Returns null when there are no
 * metrics or when the lookup fails; failures are logged.
 */
internal suspend fun AdLoaderImpl.fetchListWithLogging(placementId: String) = try {
    // With no metrics the lookup is skipped and the result is null, without any context switch.
    metrics?.let { metrics ->
        withContext(metrics.context) {
            networkCpmMappingCoroutine(metrics, placementId)
        }
    }
} catch (throwable: Throwable) {
    // Any throwable, including one from the context switch, is logged at warning and debug level
    // and turns into a null result.
    XMediatorLogger.warning { throwable.toSafeCallFailureMessage() }
    XMediatorLogger.debug { throwable.toSafeCallErrorMessage() }
    null
}
