/*
 * Abstract coroutine scope holding a fixed context. Subclasses supply the subject, the suspending
 * collect and process steps, and a continuation-taking emit.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

abstract class ScopedProcessor<out TSubject : Any, out TContext : Any>(
    val context: TContext
) : CoroutineScope {
    abstract val subject: TSubject
    abstract suspend fun collect(): TSubject
    abstract suspend fun process(value: Any)
    abstract fun emit(continuation: Continuation<*>, item: Any): Any?
}
