/*
 * Turns a callback-style API into a suspend call. The block receives a continuation wrapper and
 * resumes it when its callback fires. If the block throws at once, the coroutine resumes with that
 * failure.
 */
package com.drabenex.xmediator.core.utils

import com.drabenex.xmediator.core.utils.logging.Category
import com.weldedor.android.xmediator.core.internal.ActiveContinuationResumer
import com.weldedor.android.xmediator.core.internal.runSafeCatching
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

private fun <T> runBlock(
    block: (SafeContinuation<T>) -> Unit,
    continuation: CancellableContinuation<T>
) {
    try {
        block(ActiveContinuationResumer(continuation))
    } catch (throwable: Throwable) {
        // The check skips a second resume when the block resumed the continuation before throwing.
        if (continuation.isActive) {
            runSafeCatching(category = Category.default) {
                continuation.resumeWith(
                    Result.failure(throwable)
                )
            }
        }
    }
}

/**
 * Suspends until the block resumes the wrapper, and can be cancelled while waiting.
 */
public suspend fun <T> wrapCallback(
    block: (SafeContinuation<T>) -> Unit
): T = suspendCancellableCoroutine { continuation ->
    runBlock(block, continuation)
}

// The context is not used; the block runs in the caller's context.
public suspend fun <T> wrapCallback(
    context: CoroutineContext,
    block: (SafeContinuation<T>) -> Unit
): T = wrapCallback(block)
