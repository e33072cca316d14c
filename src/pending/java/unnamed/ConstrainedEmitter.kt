/*
 * Maps each constraint value to a size and passes it downstream.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class ConstrainedEmitter(
    private val collector: FlowCollector<Size>
) : FlowCollector<Constraints> {
    override suspend fun emit(value: Constraints) {
        // Zero constraints produce no size and nothing is emitted.
        val intrinsicSize = if (value.maxWidth != 0 && value.maxHeight != 0) {
            Size(
                if (value.hasBoundedWidth) Dimension.Pixels(value.maxWidth) else Dimension.Undefined,
                if (value.hasBoundedHeight) Dimension.Pixels(value.maxHeight) else Dimension.Undefined
            )
        } else {
            null
        }

        intrinsicSize?.let { collector.emit(it) }
    }
}
