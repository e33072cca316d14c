/*
 * Cancels the held continuation on every invocation, whatever throwable, or null, arrives.
 */
package unnamed

class CancelOnThrowable(
    private val continuation: AdRequest2<*>
) : (Throwable?) -> Unit {

    override fun invoke(it: Throwable?) {
        continuation.cancel()
    }
}
