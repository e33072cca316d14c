/*
 * Collects a Flow through a FlowCollectContinuation wrapping the collector, and the finally block
 * closes the collector even when collection throws or is cancelled.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

internal class FlowCollectAdapter(private val flow: Flow<Any?>) : FlowEmitter<Any?> {
  override suspend fun collectInto(collector: FlowCollector2<Any?>) {
    try {
      flow.collect(FlowCollectContinuation(collector))
    } finally {
      collector.close()
    }
  }

  override fun close() {
    // there's no resources to close
  }

  override fun toString(): String = "$flow"
}
