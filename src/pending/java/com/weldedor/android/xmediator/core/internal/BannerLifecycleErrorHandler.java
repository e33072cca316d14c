/*
 * Error handler that takes a collector, a throwable and a continuation. It logs the throwable as
 * an error under BannerLogging.category and completes with Unit, so the error is reported here
 * rather than rethrown.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import unnamed.ay2;
import unnamed.cp2;
import unnamed.l91;
import unnamed.nz6;
import unnamed.va1;
import unnamed.zw5;

public final class BannerLifecycleErrorHandler extends nz6 implements ay2 {
    public Throwable error;

    public BannerLifecycleErrorHandler(l91 completion) {
        super(3, completion);
    }

    /**
     * The message embeds the throwable's toString, which includes its class name and message.
     */
    public static final String errorMessage(Throwable e) {
        return "Banner lifecycle handler error: " + e;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        va1 coroutineSingletons = va1.COROUTINE_SUSPENDED;
        zw5.b(result);
        Throwable error = this.error;
        XMediatorLogger xMediatorLogger = XMediatorLogger.INSTANCE;
        String tag = BannerLogging.category;

        xMediatorLogger.error_brL6HTI(tag, (Function0<String>) () -> errorMessage(error));
        return Unit.INSTANCE;
    }

    /**
     * Each call builds a fresh handler holding the throwable and runs it at once; the collector
     * argument is cast but not used.
     */
    @Override
    public final Object invoke(Object collector, Object throwable, Object continuation) {
        cp2 flowCollector = (cp2) collector;
        Throwable th = (Throwable) throwable;
        l91 completion = (l91) continuation;

        BannerLifecycleErrorHandler bannerLifecycleErrorHandler = new BannerLifecycleErrorHandler(completion);
        bannerLifecycleErrorHandler.error = th;

        return bannerLifecycleErrorHandler.invokeSuspend(Unit.INSTANCE);
    }
}
