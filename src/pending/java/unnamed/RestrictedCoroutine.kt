/*
 * Keeps the state of a restricted suspension. suspendCall stores the argument and the caller's
 * continuation, and resumeWith clears that continuation. The empty context carries no dispatcher
 * or job.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class RestrictedCoroutine<T, R> : SuspendScope<T, R>(), Continuation<R> {
    lateinit var block: suspend SuspendScope<*, *>.(Any?) -> Any?
    var value: Any? = null
    var continuation: Continuation<Any>? = null
    lateinit var result: Any

    // Keeps the argument and the caller's continuation until the next resume.
    override fun suspendCall(value: Unit, continuation: Continuation<Any>) {
        this.continuation = continuation
        this.value = value
    }

    override val context: CoroutineContext get() = EmptyCoroutineContext

    override fun resumeWith(result: Result<R>) {
        continuation = null
        // Stores the whole Result wrapper, success or failure, not the unwrapped value.
        this.result = result
    }
}
