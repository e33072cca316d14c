/*
 * Turns a stream of layout constraints into a stream of sizes, one converting emitter per
 * collector.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class ConstrainedFlowCollector(
    delegate: MutableStateFlow<Constraints>
) : Flow<Size> {
    /**
     * It is held only as a Flow, so this class reads the state and never writes it.
     */
    private val delegate: Flow<Constraints> = delegate

    override suspend fun collect(collector: FlowCollector<Size>) {
        // A StateFlow never completes, so this suspends until the collector is cancelled.
        delegate.collect(ConstrainedEmitter(collector))
    }
}
