package com.chartboost.sdk.impl

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * [CoroutineExceptionHandler] for the ad controller's coroutine scope that logs
 * uncaught exceptions together with the controller's ad format.
 */
class AdExceptionHandler(
    private val controller: AdController,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {

    /**
     * Registered under the CoroutineExceptionHandler key, so it receives uncaught exceptions from
     * coroutines in the scope. It only logs and never rethrows.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The format is read when the exception arrives, not when the handler is built.
        Logger2.error(
            "Unhandled exception in AdController scope: adFormat=${controller.adFormat.formatName}",
            exception,
        )
    }
}
