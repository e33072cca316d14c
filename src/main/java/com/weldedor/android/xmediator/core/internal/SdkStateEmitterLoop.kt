/*
 * Repeats a cycle of waiting delayMillis and asking SdkStateEmitter to emit snapshots for as long
 * as the given scope is active. When the count returned reaches the emitter's maxEmissions, it
 * calls stop on the emitter. Ordinary exceptions are logged and the loop continues.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal class SdkStateEmitterLoop(
    private val delayMillis: Long,
    private val emitter: SdkStateEmitter,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        while (scope.isActive) {
            // The wait comes first, so the first emission happens delayMillis after start, not
            // immediately.
            delay(delayMillis)
            try {
                val emitted = emitter.emitSnapshots()
                val maxEmissions = emitter.maxEmissions
                // Both values must be non-null. For example, emitted 5 with maxEmissions 5
                // triggers stop, while emitted 4 does not.
                if (emitted != null && maxEmissions != null && emitted >= maxEmissions) {
                    XMediatorLogger.info(Category.sdkState) { "Max emission window reached, stopping emitter" }
                    emitter.stop()
                }
            } catch (cancellation: CancellationException) {
                throw cancellation
            } catch (throwable: Exception) {
                XMediatorLogger.error(Category.sdkState) { "Failed to emit SDK state: ${throwable.message}" }
            }
        }
    }
}
