/*
 * Routes coroutine failures into the owner's logging. Each throwable that reaches handleException
 * is wrapped in a CoroutineExceptionMessage and logged through the NativeAutoRefresher's logger
 * field, which is read on every call. The coroutine context is ignored, and the element is keyed
 * by the key given to the constructor.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.utils.logging.Level;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

/** Coroutine exception handler that routes uncaught throwables to the owner's logger at WARN level. */
public final class LoggingExceptionHandler2 extends kotlin.coroutines.AbstractCoroutineContextElement
        implements CoroutineExceptionHandler {
    public final NativeAutoRefresher owner;

    public LoggingExceptionHandler2(CoroutineExceptionHandler.Key key, NativeAutoRefresher parent) {
        super(key);
        this.owner = parent;
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable throwable) {
        owner.logger.log(Level.WARN, new CoroutineExceptionMessage(throwable));
    }
}
