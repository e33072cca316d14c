/*
 * Loads CPM stats for one placement on the repository's own coroutine context, logging any failure
 * and returning null instead.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.utils.logging.XMediatorLogger

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext

internal class WaterfallInstancesLoader(
    private val owner: SnapshotConfig,
    private val placement: String,
) {
    suspend fun load(): List<Any>? = runCatching {
        // With no repository, load returns null without running anything.
        val config = owner.repository ?: return null
        withContext(config.context) {
            collectCpmStats(config, placement)
        }
    }.onFailure { throwable ->
        if (throwable is CancellationException) throw throwable
        XMediatorLogger.warning { throwable.toString() }
        XMediatorLogger.debug { throwable.stackTraceToString() }
    }.getOrNull()
}
