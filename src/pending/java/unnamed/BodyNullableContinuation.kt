/*
 * Resumption frame for the suspending bodyNullable call, which re-enters bodyNullable with the
 * stored result so execution continues from label.
 */
package unnamed

internal class BodyNullableContinuation(
    private val owner: HttpClientCall,
    completion: ContinuationImpl?
) :
    ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0
    var call: BodyType? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // the sign bit marks this continuation as being resumed
        this.label = this.label or Integer.MIN_VALUE
        // Passing itself lets bodyNullable see the flagged label and resume rather than start
        // over.
        return owner.bodyNullable(null, this)
    }
}
