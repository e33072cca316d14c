/*
 * Holds resumption state for chain.proceed. Each resume stores the result, sets the label's high
 * bit, and calls proceed again with this continuation and a null request.
 */
package unnamed

class InterceptorChainProceedContinuation(
    val chain: InterceptorChain,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {
    var currentChain: InterceptorChain? = null
    var interceptor: RealInterceptor? = null
    var data: Any? = null

    var label: Int = 0
    override fun invokeSuspend(result: Any): Any? {
        this.data = result
        this.label = this.label or Integer.MIN_VALUE
        return chain.proceed(request = null, `$completion` = this)
    }
}
