package com.weldedor.android.xmediator.core.internal

/**
 * As a () -> String, the text is built only when invoked.
 */
internal class CoroutineErrorMessage(private val exception: Throwable) : () -> String {

    override fun invoke() = "Coroutine exception caught: $exception"
}
