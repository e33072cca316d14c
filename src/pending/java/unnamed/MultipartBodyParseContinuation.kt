/*
 * Continuation state for a suspended multipart part-body parse. On resume it stores the result,
 * sets the sign bit of labelState and calls parsePartBodyImpl again, passing only itself.
 */
package unnamed

internal class MultipartBodyParseContinuation(ib: ContinuationCallback) : ContinuationImpl(ib) {
    var labelState: Int = 0
    var result: Any? = null
    var savedArgument: Any? = null
    var input: PartInput? = null
    var boundary: PartBoundary? = null
    var channel: Long = 0

    override fun invokeSuspend(obj: Any): Any? {
        this.result = obj
        this.labelState = labelState or Integer.MIN_VALUE
        return MultipartKt.parsePartBodyImpl(null, null, null, null, 0L, this)
    }
}
