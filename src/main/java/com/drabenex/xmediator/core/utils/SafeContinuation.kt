package com.drabenex.xmediator.core.utils

/**
 * A continuation that is safe to resume more than once or after cancellation.
 */
interface SafeContinuation<in T> {
    fun resume(value: T)

    fun resumeWithException(throwable: Throwable)
}
