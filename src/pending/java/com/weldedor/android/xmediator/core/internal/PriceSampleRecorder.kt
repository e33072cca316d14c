/*
 * Appends a placement's best bid to an in-memory queue that is kept per placement in the holder's
 * store, then trims that queue to its newest 100 entries. If the holder has a data source, it then
 * persists the sample on that source's coroutine context. Persistence failures are logged rather
 * than thrown, so the in-memory history is updated even when storage fails.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.withContext

/**
 * Records a price sample per placement, keeping at most the latest 100 samples in a
 * [ConcurrentLinkedQueue], and then stores the sample through the data source when one is set.
 */
class PriceSampleRecorder(
    private val holder: PriceHistoryManager,
    private val sample: PriceSample,
) {
    @Suppress("SwallowedException")
    suspend operator fun invoke() {
        val queue = holder.getOrCreateQueue(
            sample.placementKey,
        )
        queue.add(sample.bestBid)
        // For example, adding to a queue of 100 gives 101 entries, and one poll removes the head,
        // which is the oldest bid.
        if (queue.size > 100) {
            queue.poll()
        }
        var path = Category.default
        runCatching {
            // runCatching is inline, so this return exits invoke itself; with no data source
            // nothing is stored and nothing is logged.
            val dataSource = holder.dataSource ?: return
            withContext(dataSource.context) {
                StorePriceSample(sample, dataSource).invoke()
            }
        }.onFailure {
            XMediatorLogger.warning(path) { it.message.orEmpty() }
            XMediatorLogger.debug(path) { it.stackTraceToString() }
        }
    }

    private fun PriceHistoryManager.getOrCreateQueue(
        key: String,
    ): ConcurrentLinkedQueue<Float> {
        val map = store.samplesByKey
        return map.getOrPut(key) {
            ConcurrentLinkedQueue()
        }
    }
}
