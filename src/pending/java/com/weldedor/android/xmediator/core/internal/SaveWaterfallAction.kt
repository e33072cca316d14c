/*
 * Holds one save request and hands it to a WaterfallSaver when run.
 */
package com.weldedor.android.xmediator.core.internal

internal class SaveWaterfallAction(
    private val cache: WaterfallSaver,
    private val waterfall: WaterfallSaveRequest,
) {
    suspend fun run() {
        cache.saveWaterfall(waterfall)
    }
}
