/*
 * Coroutine exception handler that turns an uncaught coroutine exception into an error-level log
 * entry under the core category. It only logs: the throwable is not rethrown and the context is
 * not inspected.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.utils.logging.Category;
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class LoggingExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    /**
     * The key identifies this element in a coroutine context; passing CoroutineExceptionHandler's
     * key lets the coroutine machinery find it as the handler.
     */
    public LoggingExceptionHandler(CoroutineExceptionHandler.Key key) {
        super(key);
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable th) {
        // The throwable is wrapped in the message object and handed to the logger; handling stops
        // here.
        XMediatorLogger.INSTANCE.error(CategoryLoggersKt.getCore(Category.Companion), new CoroutineErrorMessage(th));
    }
}
