/*
 * Keeps the fields a suspended EngineInterceptor.fetch call needs across suspension. On
 * resumption, invokeSuspend saves the result and re-enters fetch, passing null for every argument
 * except this continuation.
 */
package unnamed

class FetchContinuation(
    val engine: EngineInterceptor,
    completion: ContinuationImpl2?
) : ContinuationImpl2(completion) {
    var imageLoader: EngineInterceptor? = null
    var request: Request? = null
    var options: Options? = null
    var data: Any? = null
    var size: ImageLoaderConfig? = null
    var scale: Scale? = null
    var target: Target? = null
    var attempt = 0
    var result: Any? = null
    var flags = 0

    override fun invokeSuspend(result: Any): Any? {
        this.result = result
        // sets the sign bit of the label before re-entering fetch
        flags = flags or Int.MIN_VALUE
        return engine.fetch(
            null, null, null,
            null,
            null, this
        )
    }
}
