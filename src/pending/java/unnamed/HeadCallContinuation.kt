/*
 * Suspend-state holder for DownloadManagerImpl.a: on resume it stores the result, flags label, and
 * re-enters a, wrapping any non-suspended outcome in xw5.
 */
package unnamed

@ri1(c = "io.bidmachine.util.download.DownloadManagerImpl", f = "DownloadManagerImpl.kt", l = [76], m = "getHeadCallData-2Ivn440")
class HeadCallContinuation(
    @JvmField
    val owner: DownloadManagerImpl,
    completion: n91?
) : n91(completion) {
    @JvmField
    var label: Int = 0

    @JvmField
    var result: Any? = null

    override fun invokeSuspend(result: Any): Any? {
        this.result = result
        // Setting the sign bit marks this as a resumption of the existing continuation rather than
        // a fresh call.
        this.label = this.label or Int.MIN_VALUE
        val headCallData = owner.a(null, null, this)
        if (headCallData === va1.COROUTINE_SUSPENDED) {
            return headCallData
        }
        return xw5(headCallData)
    }
}
