/*
 * Coordinates readiness of an IAF background activity through shared state on
 * IAFBackgroundActivity: two boolean flows and a replaceable deferred. reset clears both flows and
 * installs a new deferred. awaitReady then suspends until readyFlow yields true, and
 * awaitActivityFinished waits for that deferred to complete.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.adprovider.adrepository.iaf.IAFBackgroundActivity
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.first

internal object IAFBackgroundActivityControl {

    // region: awaitReady()
    private fun awaitReadyTag() = "#awaitReady()"
    suspend fun awaitReady() {
        LazyLogger.debug("IAFBackgroundActivity") { awaitReadyTag() }
        IAFBackgroundActivity.readyFlow.first { it }
    }
    // endregion

    // region: markReady()
    private fun markReadyTag() = "#onSequenceFinished()"
    fun markReady() {
        LazyLogger.debug("IAFBackgroundActivity") { markReadyTag() }
        // Only visibleFlow changes here; readyFlow, which awaitReady waits on, is not touched.
        IAFBackgroundActivity.visibleFlow.value = true
    }

    // endregion

    // region: reset()
    private fun resetTag() = "#prepareForLaunch()"
    fun reset() {
        LazyLogger.debug("IAFBackgroundActivity") { resetTag() }
        IAFBackgroundActivity.visibleFlow.value = false
        IAFBackgroundActivity.readyFlow.value = false
        // Callers already awaiting the previous deferred keep waiting on that one, not on this new
        // instance.
        IAFBackgroundActivity.readyDeferred = CompletableDeferred()
    }
    // endregion

    // region: awaitActivityFinished()
    private fun awaitActivityFinishedTag() = "#awaitActivityFinished()"
    suspend fun awaitActivityFinished() {
        LazyLogger.debug("IAFBackgroundActivity") { awaitActivityFinishedTag() }
        // When no deferred is set, the safe call returns at once instead of waiting.
        IAFBackgroundActivity.readyDeferred?.await()
    }

    // endregion
}
