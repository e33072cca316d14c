package unnamed

import androidx.annotation.CallSuper

/**
 * A [ResultListener] that hands the result to [process]; anything thrown by [process]
 * is passed to [onError], and anything thrown by [onError] is ignored.
 */
interface ThrowingConsumer<T> : ResultListener<T> {
    /**
     * Overrides must call super, or process and its error routing are skipped.
     */
    @CallSuper
    override fun onResult(rn: NetworkHandle) {
        // A failure in onError is also caught, so nothing thrown escapes onResult.
        runCatching { process(rn) }.onFailure { runCatching { onError(it) } }
    }

    fun process(rn: NetworkHandle)
    fun onError(throwable: Throwable) {}

}
