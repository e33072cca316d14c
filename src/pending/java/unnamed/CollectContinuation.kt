/*
 * Holds a suspended collect call's state; when resumed, it stores the result, sets the sign bit of
 * label and calls collect again with itself.
 */
package unnamed

class CollectContinuation(
    @JvmField val collector: StateFlowService.StateFlowAdapter<Any>,
    continuation: BaseContinuation?
) : BaseContinuation(continuation) {
    @JvmField
    var label: Int = 0

    @JvmField
    var result: Any? = null

    override fun invokeSuspend(result: Any): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return collector.collect(null, this)
    }
}
