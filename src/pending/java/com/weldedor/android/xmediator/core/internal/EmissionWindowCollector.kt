/*
 * Polls an emitter on a fixed interval and stops it once its pending value reaches the emitter's
 * max emission window. collect waits windowMillis before each check, so the first check comes one
 * window after start, and it loops until the scope is cancelled.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal class EmissionWindowCollector(
    private val windowMillis: Long,
    private val emitter: Logger
) {

    suspend fun collect(scope: CoroutineScope) {
        while (scope.isActive) {
            delay(windowMillis)
            try {
                emitSnapshotIfMatches()
            } catch (e: CancellationException) {
                throw e
            } catch (error: Exception) {
                XMediatorLogger.error(Category.sdkStateEmitter) { emitFailureMessage(error) }
            }
        }
    }

    private suspend fun emitSnapshotIfMatches() {
        val snapshot = emitter.readPendingValue() ?: return
        val limit = emitter.maxEmissionWindow
        // A null limit never stops the emitter; with limit 10, snapshot 9 returns and 10 stops.
        if (limit == null || snapshot < limit.toInt()) {
            return
        }
        XMediatorLogger.info(Category.sdkStateEmitter) { windowReachedMessage() }
        emitter.stop()
    }

    private fun windowReachedMessage() =
        "Max emission window reached, stopping emitter"

    private fun emitFailureMessage(e: Throwable) = "Failed to emit SDK state: $e"
}
