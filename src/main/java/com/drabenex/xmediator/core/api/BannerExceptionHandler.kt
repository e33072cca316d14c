/*
 * Logs uncaught coroutine exceptions at error level in the banner lifecycle category. Banner adds
 * an instance to its scope and to each timer's context.
 */
package com.drabenex.xmediator.core.api

import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.weldedor.android.xmediator.core.internal.BannerLifecycle
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * It is keyed as CoroutineExceptionHandler, so coroutines in a context holding it report uncaught
 * exceptions here.
 */
internal class BannerExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        XMediatorLogger.error(category = Category.BannerLifecycle, message = BannerExceptionMessage(exception))
    }
}
