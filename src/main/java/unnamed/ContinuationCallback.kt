package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * Resumption callback that takes a raw result object instead of a Result.
 */
interface ContinuationCallback<T> {
    /**
     * Returns context of this continuation.
     */
    val context: CoroutineContext

    /**
     * Resumes the execution of the corresponding coroutine with [result].
     */
    fun resumeWith(result: Any)
}
