/*
 * Holds the label and result of a suspended bodyAsChannel call and re-enters yu.c with itself when
 * resumed.
 */
package unnamed

/** Continuation of the suspending `bodyAsChannel` call. */
@lf0(c = "io.ktor.client.statement.HttpResponseKt", f = "HttpResponse.kt", l = [147], m = "bodyAsChannel")
class BodyAsChannelContinuation(completion: ib0<Any?>) : kb0(completion) {
    @JvmField
    var label: Int = 0

    @JvmField
    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sets the sign bit of label while keeping its lower bits.
        label = label or Int.MIN_VALUE
        return yu.c(null, this)
    }
}
