package unnamed

import kotlinx.coroutines.sync.Semaphore

// Holds the suspended state of BitmapDecoder.decode between resumptions.
class BitmapDecodeContinuation(
        val decoder: BitmapDecoder,
        completion: BaseContinuation
        ) : BaseContinuation(completion) {
    /**
     * These fields keep decode's locals, its resume point and the last resumed value alive between
     * suspensions.
     */
    var savedLocal: Any? = null
    var semaphore: Semaphore? = null
    var label: Int = 0


    var result: Any? = null


    override fun invokeSuspend(result: kotlin.Any): Any? {
        this.result = result
        // The sign bit tells decode() that it is being resumed rather than called anew.
        this.label = this.label or kotlin.Int.Companion.MIN_VALUE
        return decoder.decode(this)
    }
}
