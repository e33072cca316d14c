/*
 * Binds one waterfall result to a task so that a later run call saves it.
 */
package com.weldedor.android.xmediator.core.internal

internal class WaterfallSaveJob(
    private val store: ResolverTask,
    private val waterfall: WaterfallInstancesResult,
) {
    suspend fun run() = store.save(waterfall)
}
