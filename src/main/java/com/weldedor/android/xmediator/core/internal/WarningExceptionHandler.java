/*
 * Logs every throwable that escapes a coroutine carrying this element through the shared
 * XMediatorLogger under the core category, with its stack trace. It ignores the
 * coroutine context and holds no state, so one instance can serve any number of coroutines.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.utils.logging.Category;
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;

import kotlin.ExceptionsKt;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

/** Coroutine exception handler routing uncaught throwables to XMediatorLogger at warning level. */
public final class WarningExceptionHandler extends kotlin.coroutines.AbstractCoroutineContextElement
        implements CoroutineExceptionHandler {
    public WarningExceptionHandler(CoroutineExceptionHandler.Key key) {
        super(key);
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable throwable) {
        XMediatorLogger.INSTANCE.warning(CategoryLoggersKt.getCore(Category.Companion), () -> ExceptionsKt.stackTraceToString(throwable));
    }
}
