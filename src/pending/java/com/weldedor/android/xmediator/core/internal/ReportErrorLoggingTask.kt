/*
 * Runs CacheClearJob2 on the configured store's coroutine context and does nothing when the config
 * has no store. Any Throwable it raises is logged as a warning message plus a debug log and is not
 * rethrown.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import kotlinx.coroutines.withContext

internal class ReportErrorLoggingTask(
    private val config: SnapshotConfig,
) {
    suspend fun run() {
        val tag = Category.default
        try {
            config.store?.let { store ->
                withContext(store.context) {
                    CacheClearJob2(store).invoke()
                }
            } ?: return
        } catch (t: Throwable) {
            XMediatorLogger.warning(tag) { t.safeCallErrorMessage() }
            XMediatorLogger.debug(tag) { t.safeCallErrorLog() }
        }
    }
}
