/*
 * Error handler that takes a collector, a throwable and a continuation. It logs the throwable as
 * an error under the banner lifecycle category and completes with Unit, so the error is reported
 * here rather than rethrown.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.utils.logging.Category;
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.flow.FlowCollector;

public final class BannerLifecycleErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Throwable error;

    public BannerLifecycleErrorHandler(Continuation completion) {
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
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Throwable error = this.error;
        String tag = CategoryLoggersKt.getBannerLifecycle(Category.Companion);

        XMediatorLogger.INSTANCE.error(tag, (Function0<String>) () -> errorMessage(error));
        return Unit.INSTANCE;
    }

    /**
     * Each call builds a fresh handler holding the throwable and runs it at once; the collector
     * argument is cast but not used.
     */
    @Override
    public final Object invoke(Object collector, Object throwable, Object continuation) {
        FlowCollector flowCollector = (FlowCollector) collector;
        Throwable th = (Throwable) throwable;
        Continuation completion = (Continuation) continuation;

        BannerLifecycleErrorHandler bannerLifecycleErrorHandler = new BannerLifecycleErrorHandler(completion);
        bannerLifecycleErrorHandler.error = th;

        return bannerLifecycleErrorHandler.invokeSuspend(Unit.INSTANCE);
    }
}
