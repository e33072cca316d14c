/*
 * Three-argument coroutine lambda that logs an error raised during banner lifecycle handling and
 * then completes with Unit, so the Throwable is not rethrown. invoke ignores its first argument,
 * takes the Throwable from the second and the continuation from the third, and runs the body on a
 * new instance.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.utils.logging.Category;
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;

import kotlin.Unit;

import unnamed.ContinuationCallback;
import unnamed.CoroutineSingletons;
import unnamed.MultiplexFunction0;
import unnamed.ResultKt;
import unnamed.SuspendFunction3;
import unnamed.SuspendLambda;

public final class BannerLifecycleErrorLogger extends SuspendLambda implements SuspendFunction3 {
    public Throwable error;

    public BannerLifecycleErrorLogger(ContinuationCallback continuationCallback1) {
        super(3, continuationCallback1);
    }

    /**
     * Builds the message text by appending the Throwable's toString to a fixed prefix.
     */
    public static final String errorMessage(Throwable e) {
        return "Banner lifecycle handler error: " + e;
    }

    @Override
    public final Object invoke(Object obj, Object obj1, Object obj2) {
        Throwable cause = (Throwable) obj1;
        ContinuationCallback continuationCallback = (ContinuationCallback) obj2;
        BannerLifecycleErrorLogger errorLogger = new BannerLifecycleErrorLogger(continuationCallback);
        errorLogger.error = cause;
        return errorLogger.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Throwable cause = this.error;
        XMediatorLogger logger = XMediatorLogger.INSTANCE;
        Category.Companion.getClass();
        // The message is handed over as a MultiplexFunction0 carrying the cause, under the
        // BannerLogTags tag.
        logger.error_brL6HTI(BannerLogTags.TAG, new MultiplexFunction0(cause, 6));
        return Unit.INSTANCE;
    }
}
