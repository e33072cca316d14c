/*
 * Each collected value goes first to transform, then to upstream, in that order.
 */
package unnamed

class TransformCollector(
    private val upstream: SuspendBlock,
    private val transform: FlowTransformer
) : SuspendBlock {

    override suspend fun collect(value: Any?) {
        transform.transform(value)
        upstream.collect(value)
    }
}
